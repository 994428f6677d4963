/*
 * Holds the parsed form of a JSON reply shaped for Gson: a result string plus a list of VarList
 * entries, each carrying one DataConf object and a further list of DataConf entries.
 * SerializedName annotations bind the upper-case JSON keys to camel-case fields, while most
 * accessors are named after the JSON keys, so getter spelling and field spelling differ. VarList
 * entries order themselves by their SORT value through compareTo, so a caller can sort varList
 * after parsing. Every accessor reads or writes a field directly, with no checks or conversion.
 */
package com.privivel.obrao.pay.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level reply object; it has no annotations, so Gson matches its two fields to the JSON keys
 * "result" and "varList" by their exact Java names.
 */
public class hotellistbean {

    /**
     * Stored as given; nothing in this class interprets the value.
     */
    private String result;
    /**
     * Stays null when the reply has no "varList" key, so callers must check it before iterating or
     * sorting.
     */
    private List<VarList> varList;

    /**
     * One entry of varList, with scalar properties, a single DataConf and a list of DataConf
     * children. Superclass members are not touched by any code here.
     */
    public static class VarList extends ParentItem implements Comparable<VarList> {

        /**
         * Read from the key "dataConf" and kept separate from list, which holds further objects of
         * the same DataConf type.
         */
        @SerializedName("dataConf")
        private DataConf dataConf;
        @SerializedName("ZDF_INTRODUCTION")
        private String zdfIntroduction;
        @SerializedName("UPDATE_DATE")
        private String updateDate;
        @SerializedName("UPDATE_BY")
        private String updateBy;
        @SerializedName("PROMPT")
        private String prompt;
        @SerializedName("DEL_FLAG")
        private String delFlag;
        @SerializedName("ZDF_PROMPT")
        private String zdfPrompt;
        @SerializedName("URL")
        private String url;
        @SerializedName("PARENT_ID")
        private String parentId;
        @SerializedName("NAME")
        private String name;
        @SerializedName("RECOMMEND")
        private String recommend;
        @SerializedName("CREATE_DATE")
        private String createDate;
        @SerializedName("IS_NOT_DATEROOM")
        private String isNotDateroom;
        @SerializedName("NOTE")
        private String note;
        @SerializedName("IS_NOT_USE")
        private String isNotUse;
        @SerializedName("CREATE_BY")
        private String createBy;
        @SerializedName("INTRODUCTION")
        private String introduction;
        @SerializedName("ID")
        private String id;
        @SerializedName("IS_NOT_EAT")
        private String isNotEat;
        /**
         * Named in upper case like its JSON key and kept as text, not parsed as a number.
         */
        @SerializedName("EAT_NUMBER")
        private String EAT_NUMBER;
        @SerializedName("CENTENT")
        private String CENTENT;

        /**
         * Bound to the lower-case key "list"; each element is deserialized as a DataConf, and the
         * field is null when the key is absent.
         */
        @SerializedName("list")
        private List<DataConf> list;

        /**
         * Primitive int fields fall back to 0 when their key is missing, so 0 cannot be told apart
         * from an absent value.
         */
        @SerializedName("orderNumber")
        private int orderNumber;
        /**
         * Ordering key used by compareTo; entries that lack SORT all read 0 and compare as equal.
         */
        @SerializedName("SORT")
        private int sort;
        /**
         * Kept as an int; a fractional JSON number under SURPLUS would not fit this field.
         */
        @SerializedName("SURPLUS")
        private int surplus;
        @SerializedName("ZDSURPLUS")
        private int zdSurplus;

        /**
         * Getters named in upper case mirror the JSON keys, not the Java field names they read.
         */
        public String getCENTENT() {
            return CENTENT;
        }

        public void setCENTENT(String CENTENT) {
            this.CENTENT = CENTENT;
        }

        /**
         * Returns the stored reference itself, so changes a caller makes to the returned list show
         * up inside this entry.
         */
        public List<DataConf> getList() {
            return list;
        }

        public void setList(List<DataConf> list) {
            this.list = list;
        }

        public DataConf getDataConf() {
            return dataConf;
        }

        public void setDataConf(DataConf dataConf) {
            this.dataConf = dataConf;
        }

        /**
         * The field is zdfIntroduction, but the accessor pair keeps the JSON key spelling
         * ZDF_INTRODUCTION.
         */
        public String getZDF_INTRODUCTION() {
            return zdfIntroduction;
        }

        public void setZDF_INTRODUCTION(String zdfIntroduction) {
            this.zdfIntroduction = zdfIntroduction;
        }

        public String getUPDATE_DATE() {
            return updateDate;
        }

        public void setUPDATE_DATE(String uPDATE_DATE) {
            this.updateDate = uPDATE_DATE;
        }

        public String getUPDATE_BY() {
            return updateBy;
        }

        public void setUPDATE_BY(String uPDATE_BY) {
            this.updateBy = uPDATE_BY;
        }

        public String getPROMPT() {
            return prompt;
        }

        public void setPROMPT(String pROMPT) {
            this.prompt = pROMPT;
        }

        public String getDEL_FLAG() {
            return delFlag;
        }

        public void setDEL_FLAG(String dEL_FLAG) {
            this.delFlag = dEL_FLAG;
        }

        public String getZDF_PROMPT() {
            return zdfPrompt;
        }

        public void setZDF_PROMPT(String zDF_PROMPT) {
            this.zdfPrompt = zDF_PROMPT;
        }

        public String getURL() {
            return url;
        }

        public void setURL(String uRL) {
            this.url = uRL;
        }

        public String getPARENT_ID() {
            return parentId;
        }

        public void setPARENT_ID(String pARENT_ID) {
            this.parentId = pARENT_ID;
        }

        public String getNAME() {
            return name;
        }

        public void setNAME(String nAME) {
            this.name = nAME;
        }

        /**
         * Returns the primitive value, 0 when SURPLUS was missing.
         */
        public int getSURPLUS() {
            return surplus;
        }

        public void setSURPLUS(int sURPLUS) {
            this.surplus = sURPLUS;
        }

        public String getRECOMMEND() {
            return recommend;
        }

        public void setRECOMMEND(String rECOMMEND) {
            this.recommend = rECOMMEND;
        }

        public String getCREATE_DATE() {
            return createDate;
        }

        public void setCREATE_DATE(String cREATE_DATE) {
            this.createDate = cREATE_DATE;
        }

        public String getIS_NOT_DATEROOM() {
            return isNotDateroom;
        }

        public void setIS_NOT_DATEROOM(String iS_NOT_DATEROOM) {
            this.isNotDateroom = iS_NOT_DATEROOM;
        }

        public String getNOTE() {
            return note;
        }

        public void setNOTE(String nOTE) {
            this.note = nOTE;
        }

        public String getIS_NOT_USE() {
            return isNotUse;
        }

        public void setIS_NOT_USE(String iS_NOT_USE) {
            this.isNotUse = iS_NOT_USE;
        }

        public String getCREATE_BY() {
            return createBy;
        }

        public void setCREATE_BY(String cREATE_BY) {
            this.createBy = cREATE_BY;
        }

        /**
         * Read by compareTo on the other operand, so any change to how sort is stored must keep
         * this getter in step.
         */
        public int getSORT() {
            return sort;
        }

        public void setSORT(int sORT) {
            this.sort = sORT;
        }

        public int getZDSURPLUS() {
            return zdSurplus;
        }

        public void setZDSURPLUS(int zDSURPLUS) {
            this.zdSurplus = zDSURPLUS;
        }

        public String getINTRODUCTION() {
            return introduction;
        }

        public void setINTRODUCTION(String iNTRODUCTION) {
            this.introduction = iNTRODUCTION;
        }

        public String getID() {
            return id;
        }

        public void setID(String iD) {
            this.id = iD;
        }


        /**
         * orderNumber is bound to a camel-case key, unlike most keys in this class.
         */
        public int getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(int orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getEAT_NUMBER() {
            return EAT_NUMBER;
        }

        public void setEAT_NUMBER(String EAT_NUMBER) {
            this.EAT_NUMBER = EAT_NUMBER;
        }

        /**
         * The lower-case i breaks the upper-case pattern of the other accessors; code that looks
         * up accessors by name must use this exact spelling.
         */
        public String getiS_NOT_EAT() {
            return isNotEat;
        }

        public void setiS_NOT_EAT(String iS_NOT_EAT) {
            this.isNotEat = iS_NOT_EAT;
        }



        /**
         * Labels in the output follow the setter parameter spelling, for example uPDATE_DATE
         * rather than the JSON key UPDATE_DATE. Null fields print as null, and dataConf and list
         * print through their own toString.
         */
        @Override
        public String toString() {
            return "VarList{" +
                    "zDF_INTRODUCTION='" + zdfIntroduction + '\'' +
                    ", uPDATE_DATE='" + updateDate + '\'' +
                    ", uPDATE_BY='" + updateBy + '\'' +
                    ", pROMPT='" + prompt + '\'' +
                    ", dEL_FLAG='" + delFlag + '\'' +
                    ", zDF_PROMPT='" + zdfPrompt + '\'' +
                    ", uRL='" + url + '\'' +
                    ", pARENT_ID='" + parentId + '\'' +
                    ", nAME='" + name + '\'' +
                    ", sURPLUS=" + surplus +
                    ", rECOMMEND='" + recommend + '\'' +
                    ", cREATE_DATE='" + createDate + '\'' +
                    ", iS_NOT_DATEROOM='" + isNotDateroom + '\'' +
                    ", dataConf=" + dataConf +
                    ", nOTE='" + note + '\'' +
                    ", iS_NOT_USE='" + isNotUse + '\'' +
                    ", cREATE_BY='" + createBy + '\'' +
                    ", sORT=" + sort +
                    ", zDSURPLUS=" + zdSurplus +
                    ", iNTRODUCTION='" + introduction + '\'' +
                    ", iD='" + id + '\'' +
                    ", iS_NOT_EAT='" + isNotEat + '\'' +
                    ", EAT_NUMBER='" + EAT_NUMBER + '\'' +
                    ", orderNumber=" + orderNumber +
                    ", list=" + list +
                    '}';
        }

        /**
         * Orders entries ascending by sort. o must be non-null because o.getSORT() is called on
         * it.
         */
        @Override
        public int compareTo(VarList o) {
            // Subtraction gives the sign: sort 3 against 5 returns -2, so the first entry comes
            // first. Equal values return 0, and a stable sort such as Collections.sort keeps such
            // entries in their input order.
            return this.sort - o.getSORT();
        }

        /**
         * Child record nested in VarList and reused both for the single dataConf field and for
         * each element of list.
         */
        public static class DataConf extends ChildItem {
            /**
             * The field name matches its JSON key exactly, in upper case; the other fields here
             * use camel-case names with an annotation.
             */
            @SerializedName("ZYMERCHANTSCARD_PRICE")
            private double ZYMERCHANTSCARD_PRICE;

            @SerializedName("PROMPT")
            private String prompt;
            @SerializedName("EAT_NUMBER")
            private String EAT_NUMBER;
            @SerializedName("IS_NOT_EAT")
            private String isNotEat;
            @SerializedName("titlename")
            private String titlename;
            @SerializedName("DEL_FLAG")
            private String delFlag;
            /**
             * An int here, while most other flags in this class are strings; a missing DATE_CONF
             * key reads as 0.
             */
            @SerializedName("DATE_CONF")
            private int dateConf;
            @SerializedName("HOTEL_ID")
            private String hotelId;
            @SerializedName("PARENT_ID")
            private String parentId;
            /**
             * A missing ALLDAYSROOM_NUMBER key leaves 0.
             */
            @SerializedName("ALLDAYSROOM_NUMBER")
            private int allDaysRoomNumber;
            @SerializedName("CREATE_DATE")
            private String createDate;
            /**
             * Prices are doubles, so a missing price key reads as 0.0 and amounts like 0.1 are
             * held in binary floating point.
             */
            @SerializedName("JF_PRICE")
            private double jfPrice;
            @SerializedName("NOTE")
            private String note;
            @SerializedName("XB_PRICE")
            private double xbPrice;
            @SerializedName("CREATE_BY")
            private String createBy;
            @SerializedName("AMOUNT_PRICE")
            private double amountPrice;
            @SerializedName("ID")
            private String id;
            @SerializedName("MARKET_PRICE")
            private double marketPrice;

            /**
             * Same spelling as the field and the JSON key, unlike the other getters in this class.
             */
            public double getZYMERCHANTSCARD_PRICE() {
                return ZYMERCHANTSCARD_PRICE;
            }

            public void setZYMERCHANTSCARD_PRICE(double ZYMERCHANTSCARD_PRICE) {
                this.ZYMERCHANTSCARD_PRICE = ZYMERCHANTSCARD_PRICE;
            }

            /**
             * Lower-case p differs from the getPROMPT spelling in VarList, so the two classes do
             * not share accessor names for this key.
             */
            public String getpROMPT() {

                return prompt;
            }

            public void setpROMPT(String prompt) {
                this.prompt = prompt;
            }

            public String getEAT_NUMBER() {
                return EAT_NUMBER;
            }

            public void setEAT_NUMBER(String EAT_NUMBER) {
                this.EAT_NUMBER = EAT_NUMBER;
            }

            /**
             * Reads the same isNotEat field as getIS_NOT_EAT below; a write through either setter
             * is seen by both getters.
             */
            public String getiS_NOT_EAT() {
                return isNotEat;
            }

            public void setiS_NOT_EAT(String iS_NOT_EAT) {
                this.isNotEat = iS_NOT_EAT;
            }

            public String getTitlename() {
                return titlename;
            }

            public void setTitlename(String titlename) {
                this.titlename = titlename;
            }

            /**
             * Upper-case twin of getiS_NOT_EAT, backed by the same field.
             */
            public String getIS_NOT_EAT() {
                return isNotEat;
            }

            public void setIS_NOT_EAT(String iS_NOT_EAT) {
                this.isNotEat = iS_NOT_EAT;
            }

            public String getDEL_FLAG() {
                return delFlag;
            }

            public void setDEL_FLAG(String dEL_FLAG) {
                this.delFlag = dEL_FLAG;
            }

            public int getDATE_CONF() {
                return dateConf;
            }

            public void setDATE_CONF(int dATE_CONF) {
                this.dateConf = dATE_CONF;
            }

            public String getHOTEL_ID() {
                return hotelId;
            }

            public void setHOTEL_ID(String hOTEL_ID) {
                this.hotelId = hOTEL_ID;
            }

            public String getPARENT_ID() {
                return parentId;
            }

            public void setPARENT_ID(String pARENT_ID) {
                this.parentId = pARENT_ID;
            }

            public int getALLDAYSROOM_NUMBER() {
                return allDaysRoomNumber;
            }

            public void setALLDAYSROOM_NUMBER(int aLLDAYSROOM_NUMBER) {
                this.allDaysRoomNumber = aLLDAYSROOM_NUMBER;
            }

            public String getCREATE_DATE() {
                return createDate;
            }

            public void setCREATE_DATE(String cREATE_DATE) {
                this.createDate = cREATE_DATE;
            }

            public double getJF_PRICE() {
                return jfPrice;
            }

            public void setJF_PRICE(double jF_PRICE) {
                this.jfPrice = jF_PRICE;
            }

            public String getNOTE() {
                return note;
            }

            public void setNOTE(String nOTE) {
                this.note = nOTE;
            }

            public double getXB_PRICE() {
                return xbPrice;
            }

            public void setXB_PRICE(double xB_PRICE) {
                this.xbPrice = xB_PRICE;
            }

            public String getCREATE_BY() {
                return createBy;
            }

            public void setCREATE_BY(String cREATE_BY) {
                this.createBy = cREATE_BY;
            }

            /**
             * Returns the raw parsed double with no rounding; any formatting for display happens
             * elsewhere.
             */
            public double getAMOUNT_PRICE() {
                return amountPrice;
            }

            public void setAMOUNT_PRICE(double aMOUNT_PRICE) {
                this.amountPrice = aMOUNT_PRICE;
            }

            public String getID() {
                return id;
            }

            public void setID(String iD) {
                this.id = iD;
            }

            public double getMARKET_PRICE() {
                return marketPrice;
            }

            public void setMARKET_PRICE(double mARKET_PRICE) {
                this.marketPrice = mARKET_PRICE;
            }
        }
    }

    /**
     * Returns the stored string as parsed, null when the reply had no "result" key.
     */
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Returns the live list, so sorting it in place, for example with Collections.sort, reorders
     * this bean's own entries by SORT.
     */
    public List<VarList> getVarList() {
        return varList;
    }

    /**
     * Stores the reference without copying, so the caller and this bean share one list.
     */
    public void setVarList(List<VarList> varList) {
        this.varList = varList;
    }

}
