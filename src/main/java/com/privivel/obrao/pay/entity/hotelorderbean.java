/*
 * Holds the decoded form of a JSON reply that Gson fills field by field: a result string, one page
 * object with a nested pd object, and a list of order rows. Gson sets and reads the private fields
 * directly, so JSON keys bind to field names or to their @SerializedName values, never to the
 * getter and setter names. Any key missing from the reply leaves its String or list field null and
 * its number or boolean at zero or false, and extra keys are ignored. The classes do no checking
 * or conversion of their own, so dates and flags stay as the raw text the server sent.
 */
package com.privivel.obrao.pay.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level reply. Gson builds it with the implicit no-argument constructor, so every field starts
 * at its Java default before the JSON values are applied.
 */
public  class hotelorderbean {
    /**
     * Bound to the JSON key result as plain text; nothing here interprets its value, so callers
     * compare it themselves.
     */
    private String result;
    private Page page;
    /**
     * Bound to the key varList and stays null, not empty, when that key is absent, so code that
     * iterates it needs a null check.
     */
    private List<VarList> varList;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Returns null when the reply has no page object, so a getPage().getPd() chain needs a guard
     * at each level.
     */
    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public List<VarList> getVarList() {
        return varList;
    }

    public void setVarList(List<VarList> varList) {
        this.varList = varList;
    }

    public static class Page {
        /**
         * Read as JSON numbers into int: an absent key leaves 0, and a value with a fractional
         * part such as 2.5 makes the Gson parse fail rather than round.
         */
        private int currentPage;
        private int showCount;
        private int totalPage;
        private int totalResult;
        private int currentResult;
        /**
         * Bean rules give this boolean getter the is prefix, but Gson ignores accessors and binds
         * the key entityOrField.
         */
        private boolean entityOrField;
        /**
         * Bound to the key pd inside page, so the JSON nests this object two levels deep: page,
         * then pd.
         */
        private Pd pd;
        /**
         * Kept as delivered text; no markup or formatting is parsed here.
         */
        private String pageStr;
        private String pageStrSimplify;
        private String pageStrSimplify2;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getShowCount() {
            return showCount;
        }

        public void setShowCount(int showCount) {
            this.showCount = showCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getTotalResult() {
            return totalResult;
        }

        public void setTotalResult(int totalResult) {
            this.totalResult = totalResult;
        }

        public int getCurrentResult() {
            return currentResult;
        }

        public void setCurrentResult(int currentResult) {
            this.currentResult = currentResult;
        }

        public boolean isEntityOrField() {
            return entityOrField;
        }

        public void setEntityOrField(boolean entityOrField) {
            this.entityOrField = entityOrField;
        }

        public Pd getPd() {
            return pd;
        }

        public void setPd(Pd pd) {
            this.pd = pd;
        }

        public String getPageStr() {
            return pageStr;
        }

        public void setPageStr(String pageStr) {
            this.pageStr = pageStr;
        }

        public String getPageStrSimplify() {
            return pageStrSimplify;
        }

        public void setPageStrSimplify(String pageStrSimplify) {
            this.pageStrSimplify = pageStrSimplify;
        }

        public String getPageStrSimplify2() {
            return pageStrSimplify2;
        }

        public void setPageStrSimplify2(String pageStrSimplify2) {
            this.pageStrSimplify2 = pageStrSimplify2;
        }

        /**
         * Object under page.pd. Unlike Page, it types showCount and currentPage as String, so a
         * JSON number there is stored as its text, for example 10 becomes "10", and callers that
         * need arithmetic must parse it.
         */
        public static class Pd {
            /**
             * With no annotations in Pd, these upper-case field names are the JSON keys
             * themselves.
             */
            private String MEMBER_ID;
            private String showCount;
            private String currentPage;

            /**
             * These accessors appear before the MALL_TYPE field they use; declaration order has no
             * effect on Java access or on Gson binding.
             */
            public String getMALL_TYPE() {
                return MALL_TYPE;
            }

            public void setMALL_TYPE(String MALL_TYPE) {
                this.MALL_TYPE = MALL_TYPE;
            }

            private String MALL_TYPE;

            public String getShowCount() {
                return showCount;
            }

            public void setShowCount(String showCount) {
                this.showCount = showCount;
            }

            public String getMEMBER_ID() {
                return MEMBER_ID;
            }

            public void setMEMBER_ID(String MEMBER_ID) {
                this.MEMBER_ID = MEMBER_ID;
            }

            public String getCurrentPage() {
                return currentPage;
            }

            public void setCurrentPage(String currentPage) {
                this.currentPage = currentPage;
            }
        }
    }

    public static class VarList {
        @SerializedName("ROOMTYPE_ID")
        private String rOOMTYPE_ID;
        @SerializedName("MEMBER_ID")
        private String mEMBER_ID;
        @SerializedName("DEL_FLAG")
        private String dEL_FLAG;
        @SerializedName("UPDATE_DATE")
        private String uPDATE_DATE;
        /**
         * EVEN_TOTAL is the only int in VarList, so a fractional value here fails the whole parse,
         * while the four double fields accept whole or fractional numbers.
         */
        @SerializedName("EVEN_TOTAL")
        private int eVEN_TOTAL;
        @SerializedName("END_DATE")
        private String eND_DATE;
        /**
         * Held as double, so arithmetic on these fields is binary floating point: adding 0.1 and
         * 0.2 yields 0.30000000000000004, which needs formatting before it is shown.
         */
        @SerializedName("WECHANT_ALI_AMOUNT")
        private double wECHANT_ALI_AMOUNT;
        @SerializedName("EAT_NUMBER")
        private String eAT_NUMBER;
        @SerializedName("IS_NOT_FF_EAT")
        private String iS_NOT_FF_EAT;
        @SerializedName("CREATE_DATE")
        private String cREATE_DATE;
        private String roomTypeUrl;
        @SerializedName("AMOUNT")
        private double aMOUNT;
        @SerializedName("ID")
        private String iD;
        @SerializedName("CHEAK_IN_NAME")
        private String cHEAK_IN_NAME;
        @SerializedName("STATE")
        private String sTATE;
        @SerializedName("HOTEL_ID")
        private String hOTEL_ID;
        @SerializedName("CARD_TYPE")
        private String cARD_TYPE;
        @SerializedName("NOTE")
        private String nOTE;
        @SerializedName("CARD_NUMBER")
        private String cARD_NUMBER;
        /**
         * These four also lack annotations and bind to the camel-case keys roomTypeName,
         * memberName, memberUsername and hotelName.
         */
        private String roomTypeName;
        private String memberName;
        private String memberUsername;
        private String hotelName;
        @SerializedName("PAY_TYPE")
        private String pAY_TYPE;
        @SerializedName("CHEAK_IN_PHONE")
        private String cHEAK_IN_PHONE;
        @SerializedName("START_DATE")
        private String sTART_DATE;
        @SerializedName("OBRAO_AMOUNT")
        private double oBRAO_AMOUNT;
        @SerializedName("OTHER_ORDERNO")
        private String oTHER_ORDERNO;
        /**
         * Typed double, so a whole number such as 5 in the JSON is stored as 5.0.
         */
        @SerializedName("OBRAO_INGEGER")
        private double oBRAO_INGEGER;
        @SerializedName("UPDATE_BY")
        private String uPDATE_BY;
        @SerializedName("PAY_END_DATE")
        private String pAY_END_DATE;

        /**
         * Accessors take no part in Gson binding: renaming a getter or setter leaves the JSON
         * mapping as it is, while renaming a field or editing its annotation changes it.
         */
        public String getPAY_TYPE() {
            return pAY_TYPE;
        }

        public void setPAY_TYPE(String PAY_TYPE) {
            this.pAY_TYPE = PAY_TYPE;
        }

        public String getUPDATE_DATE() {
            return uPDATE_DATE;
        }

        public void setUPDATE_DATE(String UPDATE_DATE) {
            this.uPDATE_DATE = UPDATE_DATE;
        }

        public double getOBRAO_INGEGER() {
            return oBRAO_INGEGER;
        }

        public void setOBRAO_INGEGER(double OBRAO_INGEGER) {
            this.oBRAO_INGEGER = OBRAO_INGEGER;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getEND_DATE() {
            return eND_DATE;
        }

        public void setEND_DATE(String END_DATE) {
            this.eND_DATE = END_DATE;
        }

        public String getSTATE() {
            return sTATE;
        }

        public void setSTATE(String STATE) {
            this.sTATE = STATE;
        }

        public String getCARD_TYPE() {
            return cARD_TYPE;
        }

        public void setCARD_TYPE(String CARD_TYPE) {
            this.cARD_TYPE = CARD_TYPE;
        }

        public String getOTHER_ORDERNO() {
            return oTHER_ORDERNO;
        }

        public void setOTHER_ORDERNO(String OTHER_ORDERNO) {
            this.oTHER_ORDERNO = OTHER_ORDERNO;
        }

        public String getHOTEL_ID() {
            return hOTEL_ID;
        }

        public void setHOTEL_ID(String HOTEL_ID) {
            this.hOTEL_ID = HOTEL_ID;
        }

        public String getCARD_NUMBER() {
            return cARD_NUMBER;
        }

        public void setCARD_NUMBER(String CARD_NUMBER) {
            this.cARD_NUMBER = CARD_NUMBER;
        }

        public double getAMOUNT() {
            return aMOUNT;
        }

        public void setAMOUNT(double AMOUNT) {
            this.aMOUNT = AMOUNT;
        }

        public String getNOTE() {
            return nOTE;
        }

        public void setNOTE(String NOTE) {
            this.nOTE = NOTE;
        }

        public String getMemberUsername() {
            return memberUsername;
        }

        public void setMemberUsername(String memberUsername) {
            this.memberUsername = memberUsername;
        }

        public String getCHEAK_IN_NAME() {
            return cHEAK_IN_NAME;
        }

        public void setCHEAK_IN_NAME(String CHEAK_IN_NAME) {
            this.cHEAK_IN_NAME = CHEAK_IN_NAME;
        }

        public String getEAT_NUMBER() {
            return eAT_NUMBER;
        }

        public void setEAT_NUMBER(String EAT_NUMBER) {
            this.eAT_NUMBER = EAT_NUMBER;
        }

        public String getID() {
            return iD;
        }

        public void setID(String ID) {
            this.iD = ID;
        }

        public String getRoomTypeUrl() {
            return roomTypeUrl;
        }

        public void setRoomTypeUrl(String roomTypeUrl) {
            this.roomTypeUrl = roomTypeUrl;
        }

        public double getOBRAO_AMOUNT() {
            return oBRAO_AMOUNT;
        }

        public void setOBRAO_AMOUNT(double OBRAO_AMOUNT) {
            this.oBRAO_AMOUNT = OBRAO_AMOUNT;
        }

        public String getIS_NOT_FF_EAT() {
            return iS_NOT_FF_EAT;
        }

        public void setIS_NOT_FF_EAT(String IS_NOT_FF_EAT) {
            this.iS_NOT_FF_EAT = IS_NOT_FF_EAT;
        }

        public String getUPDATE_BY() {
            return uPDATE_BY;
        }

        public void setUPDATE_BY(String UPDATE_BY) {
            this.uPDATE_BY = UPDATE_BY;
        }

        public String getRoomTypeName() {
            return roomTypeName;
        }

        public void setRoomTypeName(String roomTypeName) {
            this.roomTypeName = roomTypeName;
        }

        public String getDEL_FLAG() {
            return dEL_FLAG;
        }

        public void setDEL_FLAG(String DEL_FLAG) {
            this.dEL_FLAG = DEL_FLAG;
        }

        public String getSTART_DATE() {
            return sTART_DATE;
        }

        public void setSTART_DATE(String START_DATE) {
            this.sTART_DATE = START_DATE;
        }

        public String getCHEAK_IN_PHONE() {
            return cHEAK_IN_PHONE;
        }

        public void setCHEAK_IN_PHONE(String CHEAK_IN_PHONE) {
            this.cHEAK_IN_PHONE = CHEAK_IN_PHONE;
        }

        public double getWECHANT_ALI_AMOUNT() {
            return wECHANT_ALI_AMOUNT;
        }

        public void setWECHANT_ALI_AMOUNT(double WECHANT_ALI_AMOUNT) {
            this.wECHANT_ALI_AMOUNT = WECHANT_ALI_AMOUNT;
        }

        public String getHotelName() {
            return hotelName;
        }

        public void setHotelName(String hotelName) {
            this.hotelName = hotelName;
        }

        public String getCREATE_DATE() {
            return cREATE_DATE;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.cREATE_DATE = CREATE_DATE;
        }

        public String getROOMTYPE_ID() {
            return rOOMTYPE_ID;
        }

        public void setROOMTYPE_ID(String ROOMTYPE_ID) {
            this.rOOMTYPE_ID = ROOMTYPE_ID;
        }

        public String getPAY_END_DATE() {
            return pAY_END_DATE;
        }

        public void setPAY_END_DATE(String PAY_END_DATE) {
            this.pAY_END_DATE = PAY_END_DATE;
        }

        public String getMEMBER_ID() {
            return mEMBER_ID;
        }

        public void setMEMBER_ID(String MEMBER_ID) {
            this.mEMBER_ID = MEMBER_ID;
        }

        /**
         * Returns 0 both when the key was absent and when the server sent 0; after parsing the two
         * cases cannot be told apart.
         */
        public int getEVEN_TOTAL() {
            return eVEN_TOTAL;
        }

        public void setEVEN_TOTAL(int EVEN_TOTAL) {
            this.eVEN_TOTAL = EVEN_TOTAL;
        }
    }
}
