/*
 * Holds an envelope made of an int code, two message strings and a list of DataBean records, each
 * a flat set of String, int, double and Object fields. Every member is a plain getter/setter pair
 * with no checks, conversions or derived values, so whatever fills the object decides all of its
 * content. No serialization annotations appear, so a reflection-based JSON mapper would pair
 * incoming keys with these exact field names, and renaming a field changes which key fills it.
 */
package com.privivel.obrao.pay.entity;

import java.util.List;

public class UserIntegralAndBalanceInfor {

    /**
     * Primitive int, so a value never set or absent from the source reads as 0; a caller cannot
     * tell that case from a real code of 0.
     */
    private int code;
    /**
     * Both message strings start as null and are stored as given, so display code should handle
     * null as well as empty text.
     */
    private String msg;
    private String lwmsg;
    /**
     * Starts as null, so a missing list and an empty list are different states; check for null
     * before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getLwmsg() {
        return lwmsg;
    }

    public void setLwmsg(String lwmsg) {
        this.lwmsg = lwmsg;
    }

    /**
     * Returns the stored list itself, so adding or removing through the result changes this
     * object's data.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference rather than a copy; later edits to that list show up
     * through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so each record can be created without an enclosing envelope instance, as a
     * mapper does for every list element.
     */
    public static class DataBean {

        /**
         * Primitive numeric fields such as uid, state and vcid default to 0 when never set, so 0
         * may mean absent rather than a real value.
         */
        private int uid;
        private String username;
        private String realname;
        private String userphone;
        private String identity;
        private int state;
        /**
         * Kept as raw text; nothing here parses or checks its format, so any date comparison must
         * parse it first.
         */
        private String cdate;
        private String registertype;
        private String referee;
        private String refereetype;
        private String bankcard;
        private String bankcardadd;
        private String source;
        /**
         * Typed as Object unlike the other text fields, so callers must check the runtime type
         * before casting; it may also be null.
         */
        private Object nickname;
        private String headsculpture;
        private int vcid;
        private String cnumber;
        /**
         * The three days values are independent doubles; the setters accept any value, including
         * negatives or NaN, and nothing keeps them in order or summed.
         */
        private double days1;
        private double days2;
        private double days3;
        /**
         * Amounts are binary floating point, so arithmetic can drift: 0.1 + 0.2 gives
         * 0.30000000000000004, so round before display or comparison.
         */
        private double totalamount;
        private double totalintegral;
        private double ydayintegral;
        /**
         * Flag-like fields from here down to cardstate are Strings, not booleans, so a test must
         * match the exact text the source sends; put the literal first in equals, because calling
         * equals on a null field throws NullPointerException.
         */
        private String cnumberstate;
        private String isrealnamecard;
        private String ispoint;
        private String istransfer;
        private String iswithdraw;
        private String cardtype;
        private String cardstate;
        /**
         * No relation between lockamount, zye and totalamount is enforced here; if one must follow
         * from the others, the code that fills the bean has to keep it.
         */
        private double lockamount;
        /**
         * Object-typed like nickname, so the stored value keeps whatever runtime type the filler
         * supplied.
         */
        private Object lockrq;
        private double zye;
        private String cardtypename;
        private String isconsumption;
        private String isrecharge;
        private Object jpushid;
        private String okjdk;
        /**
         * mglidBean and mglid are separate Object fields; setting one leaves the other unchanged.
         */
        private Object mglidBean;
        private Object mglid;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getUserphone() {
            return userphone;
        }

        public void setUserphone(String userphone) {
            this.userphone = userphone;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getCdate() {
            return cdate;
        }

        public void setCdate(String cdate) {
            this.cdate = cdate;
        }

        public String getRegistertype() {
            return registertype;
        }

        public void setRegistertype(String registertype) {
            this.registertype = registertype;
        }

        public String getReferee() {
            return referee;
        }

        public void setReferee(String referee) {
            this.referee = referee;
        }

        public String getRefereetype() {
            return refereetype;
        }

        public void setRefereetype(String refereetype) {
            this.refereetype = refereetype;
        }

        public String getBankcard() {
            return bankcard;
        }

        public void setBankcard(String bankcard) {
            this.bankcard = bankcard;
        }

        public String getBankcardadd() {
            return bankcardadd;
        }

        public void setBankcardadd(String bankcardadd) {
            this.bankcardadd = bankcardadd;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        /**
         * Returns the Object as stored, with no conversion to String; String.valueOf gives text if
         * needed, and turns null into the text null.
         */
        public Object getNickname() {
            return nickname;
        }

        public void setNickname(Object nickname) {
            this.nickname = nickname;
        }

        public String getHeadsculpture() {
            return headsculpture;
        }

        public void setHeadsculpture(String headsculpture) {
            this.headsculpture = headsculpture;
        }

        public int getVcid() {
            return vcid;
        }

        public void setVcid(int vcid) {
            this.vcid = vcid;
        }

        public String getCnumber() {
            return cnumber;
        }

        public void setCnumber(String cnumber) {
            this.cnumber = cnumber;
        }

        public double getDays1() {
            return days1;
        }

        public void setDays1(double days1) {
            this.days1 = days1;
        }

        public double getDays2() {
            return days2;
        }

        public void setDays2(double days2) {
            this.days2 = days2;
        }

        public double getDays3() {
            return days3;
        }

        public void setDays3(double days3) {
            this.days3 = days3;
        }

        public double getTotalamount() {
            return totalamount;
        }

        public void setTotalamount(double totalamount) {
            this.totalamount = totalamount;
        }

        public double getTotalintegral() {
            return totalintegral;
        }

        public void setTotalintegral(double totalintegral) {
            this.totalintegral = totalintegral;
        }

        public double getYdayintegral() {
            return ydayintegral;
        }

        public void setYdayintegral(double ydayintegral) {
            this.ydayintegral = ydayintegral;
        }

        public String getCnumberstate() {
            return cnumberstate;
        }

        public void setCnumberstate(String cnumberstate) {
            this.cnumberstate = cnumberstate;
        }

        public String getIsrealnamecard() {
            return isrealnamecard;
        }

        public void setIsrealnamecard(String isrealnamecard) {
            this.isrealnamecard = isrealnamecard;
        }

        public String getIspoint() {
            return ispoint;
        }

        public void setIspoint(String ispoint) {
            this.ispoint = ispoint;
        }

        public String getIstransfer() {
            return istransfer;
        }

        public void setIstransfer(String istransfer) {
            this.istransfer = istransfer;
        }

        public String getIswithdraw() {
            return iswithdraw;
        }

        public void setIswithdraw(String iswithdraw) {
            this.iswithdraw = iswithdraw;
        }

        public String getCardtype() {
            return cardtype;
        }

        public void setCardtype(String cardtype) {
            this.cardtype = cardtype;
        }

        public String getCardstate() {
            return cardstate;
        }

        public void setCardstate(String cardstate) {
            this.cardstate = cardstate;
        }

        public double getLockamount() {
            return lockamount;
        }

        public void setLockamount(double lockamount) {
            this.lockamount = lockamount;
        }

        public Object getLockrq() {
            return lockrq;
        }

        public void setLockrq(Object lockrq) {
            this.lockrq = lockrq;
        }

        public double getZye() {
            return zye;
        }

        public void setZye(double zye) {
            this.zye = zye;
        }

        public String getCardtypename() {
            return cardtypename;
        }

        public void setCardtypename(String cardtypename) {
            this.cardtypename = cardtypename;
        }

        public String getIsconsumption() {
            return isconsumption;
        }

        public void setIsconsumption(String isconsumption) {
            this.isconsumption = isconsumption;
        }

        public String getIsrecharge() {
            return isrecharge;
        }

        public void setIsrecharge(String isrecharge) {
            this.isrecharge = isrecharge;
        }

        public Object getJpushid() {
            return jpushid;
        }

        public void setJpushid(Object jpushid) {
            this.jpushid = jpushid;
        }

        public String getOkjdk() {
            return okjdk;
        }

        public void setOkjdk(String okjdk) {
            this.okjdk = okjdk;
        }

        /**
         * Both Object getters return the stored reference, so if that value is mutable the caller
         * can change it in place.
         */
        public Object getMglidBean() {
            return mglidBean;
        }

        public void setMglidBean(Object mglidBean) {
            this.mglidBean = mglidBean;
        }

        public Object getMglid() {
            return mglid;
        }

        public void setMglid(Object mglid) {
            this.mglid = mglid;
        }
    }
}
