/*
 * Models a paged list reply read with Gson: a result string, a list of VarList records and a Page
 * block of paging values. VarList maps mostly upper-case JSON keys through SerializedName and
 * keeps every value, amounts and counts included, as a String. Page holds integer counters and
 * page strings, and its Pd child holds CARD_ID, currentPage and showCount as strings. VarList is
 * the only one of these classes that implements Serializable.
 */
package com.privivel.obrao.pay.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ZanZhiJiluBean {
		
	private String result;
	/**
	 * Gson builds this list from the JSON array, one VarList per element. If the key is absent the
	 * field stays null, so callers must check for null before iterating.
	 */
	private List<ZanZhiJiluBean.VarList> varList;
	/**
	 * Stays null when the reply has no "page" object, because no default instance is created.
	 */
	private ZanZhiJiluBean.Page page;

	public String getResult() {
		return this.result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public List<ZanZhiJiluBean.VarList> getVarList() {
		return this.varList;
	}

	public void setVarList(List<ZanZhiJiluBean.VarList> varList) {
		this.varList = varList;
	}

	public ZanZhiJiluBean.Page getPage() {
		return this.page;
	}

	public void setPage(ZanZhiJiluBean.Page page) {
		this.page = page;
	}

	/**
	 * Each field is a String, so Java serialization can write a record. A numeric JSON value bound
	 * to one of these fields arrives as its text, for example 12.5 becomes "12.5", so callers must
	 * parse amounts themselves.
	 */
	public static class VarList implements Serializable {
		/**
		 * The annotation key matches the upper-case part of the field name, so renaming the Java
		 * field does not change which JSON key it reads.
		 */
		@SerializedName("NOJFMARGIN")
		private String nOJFMARGIN;
		@SerializedName("BL_NUMBER")
		private String bL_NUMBER;
		/**
		 * There is no SerializedName here, so Gson matches the key "memberName" to the field name
		 * itself. memberUsername and cardNumber work the same way.
		 */
		private String memberName;
		@SerializedName("STATE")
		private String sTATE;
		@SerializedName("DEL_FLAG")
		private String dEL_FLAG;
		@SerializedName("INTEGRAL")
		private String iNTEGRAL;
		@SerializedName("FLAG")
		private String fLAG;
		@SerializedName("YESINTEGRAL")
		private String yESINTEGRAL;
		@SerializedName("B_NUMBER")
		private String b_NUMBER;
		@SerializedName("MARGIN")
		private String mARGIN;
		@SerializedName("CREATE_DATE")
		private String cREATE_DATE;
		@SerializedName("NOINTEGRAL")
		private String nOINTEGRAL;
		@SerializedName("YESMARGIN")
		private String yESMARGIN;
		private String memberUsername;
		@SerializedName("MEMBER_ID")
		private String mEMBER_ID;
		@SerializedName("CARD_ID")
		private String cARD_ID;
		@SerializedName("ID")
		private String iD;
		@SerializedName("CARD_USE_AMOUNT")
		private String cARD_USE_AMOUNT;
		private String cardNumber;
		/**
		 * Kept as a String like the other amounts, so compare it only after parsing: as text, "9"
		 * sorts after "10".
		 */
		@SerializedName("CARD_AMOUNT")
		private String cARD_AMOUNT;

		public String getNOJFMARGIN() {
			return this.nOJFMARGIN;
		}

		public void setNOJFMARGIN(String nOJFMARGIN) {
			this.nOJFMARGIN = nOJFMARGIN;
		}

		public String getBL_NUMBER() {
			return this.bL_NUMBER;
		}

		public void setBL_NUMBER(String bL_NUMBER) {
			this.bL_NUMBER = bL_NUMBER;
		}

		public String getMemberName() {
			return this.memberName;
		}

		public void setMemberName(String memberName) {
			this.memberName = memberName;
		}

		public String getSTATE() {
			return this.sTATE;
		}

		public void setSTATE(String sTATE) {
			this.sTATE = sTATE;
		}

		public String getDEL_FLAG() {
			return this.dEL_FLAG;
		}

		public void setDEL_FLAG(String dEL_FLAG) {
			this.dEL_FLAG = dEL_FLAG;
		}

		public String getINTEGRAL() {
			return this.iNTEGRAL;
		}

		public void setINTEGRAL(String iNTEGRAL) {
			this.iNTEGRAL = iNTEGRAL;
		}

		public String getFLAG() {
			return this.fLAG;
		}

		public void setFLAG(String fLAG) {
			this.fLAG = fLAG;
		}

		public String getYESINTEGRAL() {
			return this.yESINTEGRAL;
		}

		public void setYESINTEGRAL(String yESINTEGRAL) {
			this.yESINTEGRAL = yESINTEGRAL;
		}

		public String getB_NUMBER() {
			return this.b_NUMBER;
		}

		public void setB_NUMBER(String b_NUMBER) {
			this.b_NUMBER = b_NUMBER;
		}

		public String getMARGIN() {
			return this.mARGIN;
		}

		public void setMARGIN(String mARGIN) {
			this.mARGIN = mARGIN;
		}

		public String getCREATE_DATE() {
			return this.cREATE_DATE;
		}

		public void setCREATE_DATE(String cREATE_DATE) {
			this.cREATE_DATE = cREATE_DATE;
		}

		public String getNOINTEGRAL() {
			return this.nOINTEGRAL;
		}

		public void setNOINTEGRAL(String nOINTEGRAL) {
			this.nOINTEGRAL = nOINTEGRAL;
		}

		public String getYESMARGIN() {
			return this.yESMARGIN;
		}

		public void setYESMARGIN(String yESMARGIN) {
			this.yESMARGIN = yESMARGIN;
		}

		public String getMemberUsername() {
			return this.memberUsername;
		}

		public void setMemberUsername(String memberUsername) {
			this.memberUsername = memberUsername;
		}

		public String getMEMBER_ID() {
			return this.mEMBER_ID;
		}

		public void setMEMBER_ID(String mEMBER_ID) {
			this.mEMBER_ID = mEMBER_ID;
		}

		public String getCARD_ID() {
			return this.cARD_ID;
		}

		public void setCARD_ID(String cARD_ID) {
			this.cARD_ID = cARD_ID;
		}

		public String getID() {
			return this.iD;
		}

		public void setID(String iD) {
			this.iD = iD;
		}

		public String getCARD_USE_AMOUNT() {
			return this.cARD_USE_AMOUNT;
		}

		public void setCARD_USE_AMOUNT(String cARD_USE_AMOUNT) {
			this.cARD_USE_AMOUNT = cARD_USE_AMOUNT;
		}

		public String getCardNumber() {
			return this.cardNumber;
		}

		public void setCardNumber(String cardNumber) {
			this.cardNumber = cardNumber;
		}

		public String getCARD_AMOUNT() {
			return this.cARD_AMOUNT;
		}

		public void setCARD_AMOUNT(String cARD_AMOUNT) {
			this.cARD_AMOUNT = cARD_AMOUNT;
		}
	}

	/**
	 * Integer fields accept JSON numbers or numeric strings, and a missing key leaves 0. A value
	 * such as 2.5 or "abc" makes the Gson parse fail instead of being truncated.
	 */
	public static class Page  {
		private int showCount;
		private int totalPage;
		private int totalResult;
		private int currentPage;
		private int currentResult;
		/**
		 * A boolean, so a missing key reads as false.
		 */
		private boolean entityOrField;
		private String pageStr;
		private String pageStrSimplify;
		private String pageStrSimplify2;
		/**
		 * Pd keeps currentPage and showCount as Strings while Page holds them as ints, so convert
		 * one copy before comparing them.
		 */
		private ZanZhiJiluBean.Page.Pd pd;

		public int getShowCount() {
			return this.showCount;
		}

		public void setShowCount(int showCount) {
			this.showCount = showCount;
		}

		public int getTotalPage() {
			return this.totalPage;
		}

		public void setTotalPage(int totalPage) {
			this.totalPage = totalPage;
		}

		public int getTotalResult() {
			return this.totalResult;
		}

		public void setTotalResult(int totalResult) {
			this.totalResult = totalResult;
		}

		public int getCurrentPage() {
			return this.currentPage;
		}

		public void setCurrentPage(int currentPage) {
			this.currentPage = currentPage;
		}

		public int getCurrentResult() {
			return this.currentResult;
		}

		public void setCurrentResult(int currentResult) {
			this.currentResult = currentResult;
		}

		public boolean isEntityOrField() {
			return this.entityOrField;
		}

		public void setEntityOrField(boolean entityOrField) {
			this.entityOrField = entityOrField;
		}

		public String getPageStr() {
			return this.pageStr;
		}

		public void setPageStr(String pageStr) {
			this.pageStr = pageStr;
		}

		public String getPageStrSimplify() {
			return this.pageStrSimplify;
		}

		public void setPageStrSimplify(String pageStrSimplify) {
			this.pageStrSimplify = pageStrSimplify;
		}

		public String getPageStrSimplify2() {
			return this.pageStrSimplify2;
		}

		public void setPageStrSimplify2(String pageStrSimplify2) {
			this.pageStrSimplify2 = pageStrSimplify2;
		}

		public ZanZhiJiluBean.Page.Pd getPd() {
			return this.pd;
		}

		public void setPd(ZanZhiJiluBean.Page.Pd pd) {
			this.pd = pd;
		}

		public static class Pd {
			@SerializedName("CARD_ID")
			private String cARD_ID;
			private String currentPage;
			private String showCount;

			public String getShowCount() {
				return this.showCount;
			}

			public void setShowCount(String showCount) {
				this.showCount = showCount;
			}

			public String getCARD_ID() {
				return this.cARD_ID;
			}

			public void setCARD_ID(String cARD_ID) {
				this.cARD_ID = cARD_ID;
			}

			public String getCurrentPage() {
				return this.currentPage;
			}

			public void setCurrentPage(String currentPage) {
				this.currentPage = currentPage;
			}
		}
	}
}
