/*
 * A plain data holder for a material record: a mobile number, account set and order number, plus a
 * list of part lines. Each part line is a PartInfo holding a category, code, description, spec,
 * price, a self flag and it. All values are set and read only through the paired accessors, with
 * no validation.
 */
package site.brarinor.common.core;

import java.util.List;

public class MaterialRecord {
    private String mobile;
    private String shop_no;
    private String order_sn;
    /**
     * This field is package-visible, and getList returns this same reference, so changes made
     * through it affect the record.
     */
    List<PartInfo> list;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setShop_no(String shop_no) {
        this.shop_no = shop_no;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setList(List<PartInfo> list) {
        this.list = list;
    }

    public String getMobile() {
        return mobile;
    }

    public String getShop_no() {
        return shop_no;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public List<PartInfo> getList() {
        return list;
    }

    /**
     * A static nested class, so part lines can be created without a MaterialRecord instance.
     */
    public static class PartInfo {
        private String category;
        private String part_code;
        private String desc;
        private String spec;
        /**
         * Boxed, so it stays null until set. Unboxing it while unset throws NullPointerException.
         */
        private Double price;
        /**
         * A Boolean that is null until set. Using it directly in a condition while unset throws
         * NullPointerException.
         */
        private Boolean self;
        /**
         * A primitive, so it reads 0 when never set.
         */
        private int it;

        public void setCategory(String category) {
            this.category = category;
        }

        public void setPart_code(String part_code) {
            this.part_code = part_code;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public void setSelf(Boolean self) {
            this.self = self;
        }

        public void setIt(int it) {
            this.it = it;
        }

        public String getCategory() {
            return category;
        }

        public String getPart_code() {
            return part_code;
        }

        public String getDesc() {
            return desc;
        }

        public String getSpec() {
            return spec;
        }

        public Double getPrice() {
            return price;
        }

        public Boolean getSelf() {
            return self;
        }

        public int getIt() {
            return it;
        }
    }
}
