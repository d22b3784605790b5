/*
 * Models a product filter result made of two lists: shuxing groups, each pairing a BigPropertyBean
 * header with its PropertyBean options, and pinpai entries. Both option types implement
 * ParamterInterface, mapping their own fields onto a common name, id and parent-id trio so callers
 * can treat attribute options and brands alike. Their equals methods compare only that id, which
 * lets list lookups such as contains or indexOf match an option by id even when the other fields
 * differ.
 */
package com.alvenia.b2c.bean;

import com.alvenia.b2c.common_interface.ParamterInterface;

import java.util.List;

public class CommodityFilterEntity {


    private List<ShuxingBean> shuxing;
    private List<PinpaiBean> pinpai;

    public List<ShuxingBean> getShuxing() {
        return shuxing;
    }

    public void setShuxing(List<ShuxingBean> shuxing) {
        this.shuxing = shuxing;
    }

    public List<PinpaiBean> getPinpai() {
        return pinpai;
    }

    public void setPinpai(List<PinpaiBean> pinpai) {
        this.pinpai = pinpai;
    }

    /**
     * One attribute group: bigProperty is the header and property the options beneath it.
     */
    public static class ShuxingBean {

        private List<PropertyBean> property;

        private BigPropertyBean bigProperty;

        public BigPropertyBean getBigProperty() {
            return bigProperty;
        }

        public void setBigProperty(BigPropertyBean bigProperty) {
            this.bigProperty = bigProperty;
        }

        public List<PropertyBean> getProperty() {
            return property;
        }

        public void setProperty(List<PropertyBean> property) {
            this.property = property;
        }

        /**
         * The interface id is smallpropertyid and the parent id is bigpropertyid, tying each
         * option to its group header.
         */
        public static class PropertyBean implements ParamterInterface {
            private String propertymodel;
            private int language;
            private int smallpropertyid;
            private int bigpropertyid;
            /**
             * typeid is held as a plain Object and returned as given.
             */
            private Object typeid;

            public int getSmallpropertyid() {
                return smallpropertyid;
            }

            public void setSmallpropertyid(int smallpropertyid) {
                this.smallpropertyid = smallpropertyid;
            }

            public int getBigpropertyid() {
                return bigpropertyid;
            }

            public void setBigpropertyid(int bigpropertyid) {
                this.bigpropertyid = bigpropertyid;
            }

            public String getPropertymodel() {
                return propertymodel;
            }

            public void setPropertymodel(String propertymodel) {
                this.propertymodel = propertymodel;
            }

            public int getLanguage() {
                return language;
            }

            public void setLanguage(int language) {
                this.language = language;
            }

            public Object getTypeid() {
                return typeid;
            }

            public void setTypeid(Object typeid) {
                this.typeid = typeid;
            }

            @Override
            public String getPropertyName() {
                return propertymodel;
            }

            @Override
            public int getPropertyId() {
                return smallpropertyid;
            }

            @Override
            public int getParentPropertyId() {
                return bigpropertyid;
            }

            /**
             * Two options are equal when their smallpropertyid values match; model text, language,
             * group id and typeid are ignored, so options with the same id from different groups
             * count as the same. For example, ids 7 and 7 with models "Red" and "Blue" compare
             * equal, while ids 7 and 8 do not. A null or non-PropertyBean argument yields false.
             */
            @Override
            public boolean equals(Object o) {
                boolean result = false;
                if (o != null && o instanceof PropertyBean) {
                    PropertyBean obj = (PropertyBean) o;
                    result = obj.smallpropertyid == smallpropertyid;
                }
                return result;
            }
        }

        /**
         * Header of an attribute group; it does not implement ParamterInterface, so it is not one
         * of the interchangeable options.
         */
        public static class BigPropertyBean {
            private int bigpropertyid;
            private String bigpropertyname;
            private int language;

            public int getBigpropertyid() {
                return bigpropertyid;
            }

            public void setBigpropertyid(int bigpropertyid) {
                this.bigpropertyid = bigpropertyid;
            }

            public String getBigpropertyname() {
                return bigpropertyname;
            }

            public void setBigpropertyname(String bigpropertyname) {
                this.bigpropertyname = bigpropertyname;
            }

            public int getLanguage() {
                return language;
            }

            public void setLanguage(int language) {
                this.language = language;
            }
        }
    }

    /**
     * A brand option, mapping brandname and brandid onto the interface.
     */
    public static class PinpaiBean implements ParamterInterface {

        private int brandid;
        private String brandname;
        private int language;

        public int getBrandid() {
            return brandid;
        }

        public void setBrandid(int brandid) {
            this.brandid = brandid;
        }

        public String getBrandname() {
            return brandname;
        }

        public void setBrandname(String brandname) {
            this.brandname = brandname;
        }

        public int getLanguage() {
            return language;
        }

        public void setLanguage(int language) {
            this.language = language;
        }

        @Override
        public String getPropertyName() {
            return brandname;
        }

        @Override
        public int getPropertyId() {
            return brandid;
        }

        /**
         * Brands have no parent, so the parent id is always 0.
         */
        @Override
        public int getParentPropertyId() {
            return 0;
        }

        /**
         * Equality uses brandid alone; brandname and language are ignored, and anything that is
         * not a PinpaiBean, including null or a PropertyBean with the same id, is unequal.
         */
        @Override
        public boolean equals(Object o) {
            boolean result = false;
            if (o != null && o instanceof PinpaiBean) {
                PinpaiBean obj = (PinpaiBean) o;
                result = obj.brandid == brandid;
            }
            return result;
        }
    }
}
