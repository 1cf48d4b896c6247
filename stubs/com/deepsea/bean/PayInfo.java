// Stand-in for the game SDK (sign-in, billing and role reports), which cannot be had here.
package com.deepsea.bean;

public class PayInfo {
    private String uid, role_id, role_name, role_level, server_id, server_name, game_no, pay_money,
            order_desc, order_name, product_name, ext;

    public String getUid() { return uid; }

    public void setUid(String uid) { this.uid = uid; }

    public void setRole_id(String role_id) { this.role_id = role_id; }

    public void setRole_name(String role_name) { this.role_name = role_name; }

    public void setRole_level(String role_level) { this.role_level = role_level; }

    public void setServer_id(String server_id) { this.server_id = server_id; }

    public void setServer_name(String server_name) { this.server_name = server_name; }

    public String getGame_no() { return game_no; }

    public void setGame_no(String game_no) { this.game_no = game_no; }

    public String getPay_money() { return pay_money; }

    public void setPay_money(String pay_money) { this.pay_money = pay_money; }

    public void setOrder_desc(String order_desc) { this.order_desc = order_desc; }

    public void setOrder_name(String order_name) { this.order_name = order_name; }

    public void setProduct_name(String product_name) { this.product_name = product_name; }

    public void setExt(String ext) { this.ext = ext; }
}
