/*
 * Holds one JSON reply read with Gson: the text values msg and flag, an id read from the "ID" key,
 * and a nested AmountObj with four price figures. Callers read the values back through plain
 * getters, and nothing here is computed.
 */
package com.privivel.obrao.pay.entity;

import com.google.gson.annotations.SerializedName;

public class YuDIngBean  {
	private String msg;
	private String flag;
	private YuDIngBean.AmountObj amountObj;
	/**
	 * Without this name Gson would look for a key spelled "iD" like the field, so this annotation
	 * is what links the field to "ID".
	 */
	@SerializedName("ID")
	private String iD;

	public String getMsg() {
		return this.msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getFlag() {
		return this.flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public YuDIngBean.AmountObj getAmountObj() {
		return this.amountObj;
	}

	public void setAmountObj(YuDIngBean.AmountObj amountObj) {
		this.amountObj = amountObj;
	}

	public String getID() {
		return this.iD;
	}

	public void setID(String iD) {
		this.iD = iD;
	}

	/**
	 * All four prices are primitive doubles, so a price key that is absent from the JSON reads
	 * back as 0.0, never null.
	 */
	public static class AmountObj  {
		@SerializedName("ZYMERCHANTSCARD_PRICE")
		private double ZYMERCHANTSCARD_PRICE;
		@SerializedName("JF_PRICE")
		private double jF_PRICE;
		@SerializedName("AMOUNT_PRICE")
		private double aMOUNT_PRICE;
		@SerializedName("MARKET_PRICE")
		private double mARKET_PRICE;

		public double getZYMERCHANTSCARD_PRICE() {
			return this.ZYMERCHANTSCARD_PRICE;
		}

		public void setZYMERCHANTSCARD_PRICE(double ZYMERCHANTSCARD_PRICE) {
			this.ZYMERCHANTSCARD_PRICE = ZYMERCHANTSCARD_PRICE;
		}

		public double getJF_PRICE() {
			return this.jF_PRICE;
		}

		public void setJF_PRICE(double jF_PRICE) {
			this.jF_PRICE = jF_PRICE;
		}

		public double getAMOUNT_PRICE() {
			return this.aMOUNT_PRICE;
		}

		public void setAMOUNT_PRICE(double aMOUNT_PRICE) {
			this.aMOUNT_PRICE = aMOUNT_PRICE;
		}

		public double getMARKET_PRICE() {
			return this.mARKET_PRICE;
		}

		public void setMARKET_PRICE(double mARKET_PRICE) {
			this.mARKET_PRICE = mARKET_PRICE;
		}
	}
}
