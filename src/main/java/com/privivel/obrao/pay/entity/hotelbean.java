/*
 * Models a paged list reply read with Gson: a result string, a list of VarList entries with names,
 * addresses, coordinates, price and booking fields, and a Page block of paging counters. Each
 * VarList also carries paixu, a double that compareTo orders by, so a caller can set it and then
 * sort the list in ascending order. Page has the same fields as ZanZhiJiluBean.Page, but its Pd
 * child holds a single IS_NOT_USE value.
 */
package com.privivel.obrao.pay.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class hotelbean {
	
	private String result;
	private List<hotelbean.VarList> varList;
	/**
	 * The unqualified name Page resolves to the nested hotelbean.Page. The field stays null when
	 * the reply lacks a "page" object.
	 */
	private Page page;

	public String getResult() {
		return this.result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public List<hotelbean.VarList> getVarList() {
		return this.varList;
	}

	public void setVarList(List<hotelbean.VarList> varList) {
		this.varList = varList;
	}

	public Page getPage() {
		return this.page;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	/**
	 * Serializable: each field is a String, int or double, so Java serialization can write every
	 * one of them.
	 */
	public static class VarList implements Comparable<hotelbean.VarList>, Serializable {

		/**
		 * These annotations repeat the field names exactly, so Gson reads "MESSAGE", "IS_NOT_ANN"
		 * and "CENTENT" as spelled.
		 */
		@SerializedName("MESSAGE")
		private String MESSAGE;
		@SerializedName("IS_NOT_ANN")
		private String IS_NOT_ANN;
		@SerializedName("CENTENT")
		private String CENTENT;
		@SerializedName("phone")
		private String phone;
		/**
		 * paixu starts at 0d unless setPaixu is called or the JSON has a "paixu" key. Until then
		 * every entry compares equal, and a stable List.sort leaves the order unchanged.
		 */
		private double paixu = 0d;
		/**
		 * There is no annotation, so Gson reads the "imgUrl" key; merchantsName works the same
		 * way.
		 */
		private String imgUrl;
		@SerializedName("COMMENT_UCE")
		private String cOMMENT_UCE;
		/**
		 * A primitive int, so a missing key leaves 0, and a non-whole value such as 1.5 makes the
		 * Gson parse fail. SORT behaves the same way.
		 */
		@SerializedName("DAYS_BOOKED_ADVANCE")
		private int dAYS_BOOKED_ADVANCE;
		@SerializedName("DEL_FLAG")
		private String dEL_FLAG;
		@SerializedName("RECOMMEND")
		private String rECOMMEND;
		@SerializedName("CREATE_DATE")
		private String cREATE_DATE;
		@SerializedName("NOTE")
		private String nOTE;
		@SerializedName("ADDRESS")
		private String aDDRESS;
		@SerializedName("IS_NOT_USE")
		private String iS_NOT_USE;
		@SerializedName("CREATE_BY")
		private String cREATE_BY;
		@SerializedName("SORT")
		private int sORT;
		@SerializedName("INTRODUCTION")
		private String iNTRODUCTION;
		@SerializedName("ID")
		private String iD;
		@SerializedName("NEARBY_ADDRESS")
		private String nEARBY_ADDRESS;
		/**
		 * A missing coordinate reads as 0.0, so these fields alone cannot tell a missing position
		 * from one at 0.0, 0.0.
		 */
		@SerializedName("LATITUDE")
		private double lATITUDE;
		@SerializedName("LONGITUDE")
		private double lONGITUDE;
		@SerializedName("NAME")
		private String nAME;
		private String merchantsName;
		/**
		 * Unlike the double coordinates, PRICE is a String, so a JSON number arrives as its text,
		 * for example 88 becomes "88".
		 */
		@SerializedName("PRICE")
		private String pRICE;

		public String getMESSAGE() {
			return this.MESSAGE;
		}

		public void setMESSAGE(String MESSAGE) {
			this.MESSAGE = MESSAGE;
		}

		public String getIS_NOT_ANN() {
			return this.IS_NOT_ANN;
		}

		public void setIS_NOT_ANN(String IS_NOT_ANN) {
			this.IS_NOT_ANN = IS_NOT_ANN;
		}

		public String getCENTENT() {
			return this.CENTENT;
		}

		public void setCENTENT(String CENTENT) {
			this.CENTENT = CENTENT;
		}

		public String getPhone() {
			return this.phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public double getPaixu() {
			return this.paixu;
		}

		public void setPaixu(double paixu) {
			this.paixu = paixu;
		}

		public String getMerchantsName() {
			return this.merchantsName;
		}

		public void setMerchantsName(String merchantsName) {
			this.merchantsName = merchantsName;
		}

		public String getPRICE() {
			return this.pRICE;
		}

		public void setPRICE(String pRICE) {
			this.pRICE = pRICE;
		}

		public double getLONGITUDE() {
			return this.lONGITUDE;
		}

		public void setLONGITUDE(double lONGITUDE) {
			this.lONGITUDE = lONGITUDE;
		}

		public String getDEL_FLAG() {
			return this.dEL_FLAG;
		}

		public void setDEL_FLAG(String dEL_FLAG) {
			this.dEL_FLAG = dEL_FLAG;
		}

		public String getNAME() {
			return this.nAME;
		}

		public void setNAME(String nAME) {
			this.nAME = nAME;
		}

		public String getImgUrl() {
			return this.imgUrl;
		}

		public void setImgUrl(String imgUrl) {
			this.imgUrl = imgUrl;
		}

		public int getDAYS_BOOKED_ADVANCE() {
			return this.dAYS_BOOKED_ADVANCE;
		}

		public void setDAYS_BOOKED_ADVANCE(int dAYS_BOOKED_ADVANCE) {
			this.dAYS_BOOKED_ADVANCE = dAYS_BOOKED_ADVANCE;
		}

		public String getRECOMMEND() {
			return this.rECOMMEND;
		}

		public void setRECOMMEND(String rECOMMEND) {
			this.rECOMMEND = rECOMMEND;
		}

		public String getCREATE_DATE() {
			return this.cREATE_DATE;
		}

		public void setCREATE_DATE(String cREATE_DATE) {
			this.cREATE_DATE = cREATE_DATE;
		}

		public String getNOTE() {
			return this.nOTE;
		}

		public void setNOTE(String nOTE) {
			this.nOTE = nOTE;
		}

		public String getADDRESS() {
			return this.aDDRESS;
		}

		public void setADDRESS(String aDDRESS) {
			this.aDDRESS = aDDRESS;
		}

		public String getIS_NOT_USE() {
			return this.iS_NOT_USE;
		}

		public void setIS_NOT_USE(String iS_NOT_USE) {
			this.iS_NOT_USE = iS_NOT_USE;
		}

		public String getNEARBY_ADDRESS() {
			return this.nEARBY_ADDRESS;
		}

		public void setNEARBY_ADDRESS(String nEARBY_ADDRESS) {
			this.nEARBY_ADDRESS = nEARBY_ADDRESS;
		}

		public String getCREATE_BY() {
			return this.cREATE_BY;
		}

		public void setCREATE_BY(String cREATE_BY) {
			this.cREATE_BY = cREATE_BY;
		}

		public int getSORT() {
			return this.sORT;
		}

		public void setSORT(int sORT) {
			this.sORT = sORT;
		}

		public String getINTRODUCTION() {
			return this.iNTRODUCTION;
		}

		public void setINTRODUCTION(String iNTRODUCTION) {
			this.iNTRODUCTION = iNTRODUCTION;
		}

		public String getID() {
			return this.iD;
		}

		public void setID(String iD) {
			this.iD = iD;
		}

		public double getLATITUDE() {
			return this.lATITUDE;
		}

		public void setLATITUDE(double lATITUDE) {
			this.lATITUDE = lATITUDE;
		}

		public String getCOMMENT_UCE() {
			return this.cOMMENT_UCE;
		}

		public void setCOMMENT_UCE(String cOMMENT_UCE) {
			this.cOMMENT_UCE = cOMMENT_UCE;
		}

		/**
		 * Orders by paixu through Double.compare, which puts -0.0 before 0.0 and NaN after every
		 * number. For example, 3.5, 1.0 and 2.0 sort to 1.0, 2.0, 3.5. A null argument throws
		 * NullPointerException. Entries with equal paixu compare as 0, so a TreeSet keeps only one
		 * of them.
		 */
		@Override
		public int compareTo(hotelbean.VarList sdk) {
			return Double.compare(this.paixu, sdk.getPaixu());
		}
	}

	/**
	 * A distinct class from ZanZhiJiluBean.Page, so values move between the two only by copying
	 * field by field.
	 */
	public static class Page  {
		private int showCount;
		private int totalPage;
		private int totalResult;
		private int currentPage;
		private int currentResult;
		private boolean entityOrField;
		private String pageStr;
		private String pageStrSimplify;
		private String pageStrSimplify2;
		private hotelbean.Page.Pd pd;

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

		public hotelbean.Page.Pd getPd() {
			return this.pd;
		}

		public void setPd(hotelbean.Page.Pd pd) {
			this.pd = pd;
		}

		/**
		 * Holds only IS_NOT_USE, unlike the Pd in ZanZhiJiluBean, which holds CARD_ID, currentPage
		 * and showCount.
		 */
		public static class Pd {
			@SerializedName("IS_NOT_USE")
			private String iS_NOT_USE;

			public String getIS_NOT_USE() {
				return this.iS_NOT_USE;
			}

			public void setIS_NOT_USE(String iS_NOT_USE) {
				this.iS_NOT_USE = iS_NOT_USE;
			}
		}
	}
}
