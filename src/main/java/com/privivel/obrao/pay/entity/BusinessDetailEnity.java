/*
 * Describes a company detail reply: a result string and a dataset holding the company's name,
 * address, phone, price, sort order, HTML body and small image URL, plus a list of banner entries.
 * The nesting runs three levels: the outer reply holds a DatasetBean, which holds a list of
 * BannerBean. None of the three classes implements Serializable, and every value is a plain field
 * read and set without checks.
 */
package com.privivel.obrao.pay.entity;

import java.util.List;

public class BusinessDetailEnity {


    private String result;
    /**
     * Null until set, so calling getDataset().getBanner() on a reply without a dataset throws
     * NullPointerException at the first call; check each level before going deeper.
     */
    private DatasetBean dataset;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public DatasetBean getDataset() {
        return dataset;
    }

    public void setDataset(DatasetBean dataset) {
        this.dataset = dataset;
    }

    /**
     * Static nested, so it holds no reference to the outer reply and can be created on its own.
     */
    public static class DatasetBean {


        /**
         * DIMENSIONALITY and PRECISIONS are kept as text, not numbers. Callers that need numeric
         * values must parse them and handle an empty or null string themselves.
         */
        private String DIMENSIONALITY;
        private String PRECISIONS;
        private String DETAILED_ADDRESS;
        /**
         * PRICE is a double and SORT an int; they are the only numeric fields. Both start at zero,
         * so a missing price or sort order reads as 0.0 or 0, the same as a real zero.
         */
        private double PRICE;
        private String UPDATE_DATE;
        private String UPDATE_BY;
        private String PHONE;
        private String DEL_FLAG;
        /**
         * COMPANY_SMALL_URL sits on the dataset while each banner entry carries COMPANY_BIG_URL,
         * so the small and big images come from different levels of the tree.
         */
        private String COMPANY_SMALL_URL;
        private String PARENT_ID;
        /**
         * HTML_CONTENT holds the string it is given, markup included. Nothing here strips or
         * checks it, so any rendering is left to the caller.
         */
        private String HTML_CONTENT;
        private String COMPANY_NAME;
        private String CREATE_DATE;
        private String CREATE_BY;
        private int SORT;
        private String ID;
        private String COMPANY_ID;

        public String getDIMENSIONALITY() {
            return DIMENSIONALITY;
        }

        public void setDIMENSIONALITY(String DIMENSIONALITY) {
            this.DIMENSIONALITY = DIMENSIONALITY;
        }

        public String getPRECISIONS() {
            return PRECISIONS;
        }

        public void setPRECISIONS(String PRECISIONS) {
            this.PRECISIONS = PRECISIONS;
        }

        public String getDETAILED_ADDRESS() {
            return DETAILED_ADDRESS;
        }

        public void setDETAILED_ADDRESS(String DETAILED_ADDRESS) {
            this.DETAILED_ADDRESS = DETAILED_ADDRESS;
        }

        public double getPRICE() {
            return PRICE;
        }

        public void setPRICE(double PRICE) {
            this.PRICE = PRICE;
        }

        public String getUPDATE_DATE() {
            return UPDATE_DATE;
        }

        public void setUPDATE_DATE(String UPDATE_DATE) {
            this.UPDATE_DATE = UPDATE_DATE;
        }

        public String getUPDATE_BY() {
            return UPDATE_BY;
        }

        public void setUPDATE_BY(String UPDATE_BY) {
            this.UPDATE_BY = UPDATE_BY;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getDEL_FLAG() {
            return DEL_FLAG;
        }

        public void setDEL_FLAG(String DEL_FLAG) {
            this.DEL_FLAG = DEL_FLAG;
        }

        public String getCOMPANY_SMALL_URL() {
            return COMPANY_SMALL_URL;
        }

        public void setCOMPANY_SMALL_URL(String COMPANY_SMALL_URL) {
            this.COMPANY_SMALL_URL = COMPANY_SMALL_URL;
        }

        public String getPARENT_ID() {
            return PARENT_ID;
        }

        public void setPARENT_ID(String PARENT_ID) {
            this.PARENT_ID = PARENT_ID;
        }

        public String getCOMPANY_NAME() {
            return COMPANY_NAME;
        }

        public void setCOMPANY_NAME(String COMPANY_NAME) {
            this.COMPANY_NAME = COMPANY_NAME;
        }

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
        }

        public String getCREATE_BY() {
            return CREATE_BY;
        }

        public void setCREATE_BY(String CREATE_BY) {
            this.CREATE_BY = CREATE_BY;
        }

        public int getSORT() {
            return SORT;
        }

        public void setSORT(int SORT) {
            this.SORT = SORT;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCOMPANY_ID() {
            return COMPANY_ID;
        }

        public void setCOMPANY_ID(String COMPANY_ID) {
            this.COMPANY_ID = COMPANY_ID;
        }

        public String getHTML_CONTENT() {
            return HTML_CONTENT;
        }

        public void setHTML_CONTENT(String HTML_CONTENT) {
            this.HTML_CONTENT = HTML_CONTENT;
        }

        /**
         * Declared after the accessors, but field order does not affect mapping by name. It stays
         * null, not an empty list, until set, so loops over getBanner() need a null check; an
         * empty list and a missing list differ here.
         */
        private List<BannerBean> banner;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        /**
         * One banner entry: an image URL under COMPANY_BIG_URL, a TYPE string, a PARENT_ID, and
         * update and delete markers. It is static nested inside DatasetBean, so it can be built
         * without either outer object.
         */
        public static class BannerBean {

            private String UPDATE_DATE;
            private String COMPANY_BIG_URL;
            private String UPDATE_BY;

            private String DEL_FLAG;
            private String ID;
            private String TYPE;
            private String PARENT_ID;
            public String getUPDATE_DATE() {
                return UPDATE_DATE;
            }

            public void setUPDATE_DATE(String UPDATE_DATE) {
                this.UPDATE_DATE = UPDATE_DATE;
            }

            public String getCOMPANY_BIG_URL() {
                return COMPANY_BIG_URL;
            }

            public void setCOMPANY_BIG_URL(String COMPANY_BIG_URL) {
                this.COMPANY_BIG_URL = COMPANY_BIG_URL;
            }

            public String getUPDATE_BY() {
                return UPDATE_BY;
            }

            public void setUPDATE_BY(String UPDATE_BY) {
                this.UPDATE_BY = UPDATE_BY;
            }


            public String getDEL_FLAG() {
                return DEL_FLAG;
            }

            public void setDEL_FLAG(String DEL_FLAG) {
                this.DEL_FLAG = DEL_FLAG;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getTYPE() {
                return TYPE;
            }

            public void setTYPE(String TYPE) {
                this.TYPE = TYPE;
            }

            public String getPARENT_ID() {
                return PARENT_ID;
            }

            public void setPARENT_ID(String PARENT_ID) {
                this.PARENT_ID = PARENT_ID;
            }
        }
    }
}
