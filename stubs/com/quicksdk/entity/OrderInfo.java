// Stand-in for QuickSDK's order entity (the channel's billing service can't be had here). It keeps
// each value it is given under the setter's name, so that a run can print what the SDK was handed.
package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderInfo
{
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public void setCpOrderID(String v) { values.put("cpOrderID", v); }
	public void setGoodsName(String v) { values.put("goodsName", v); }
	public void setCount(int v) { values.put("count", v); }
	public void setAmount(double v) { values.put("amount", v); }
	public void setGoodsID(String v) { values.put("goodsID", v); }
	public void setGoodsDesc(String v) { values.put("goodsDesc", v); }
	public void setPrice(double v) { values.put("price", v); }
	public void setExtrasParams(String v) { values.put("extrasParams", v); }

	public String getCpOrderID() { return (String) values.get("cpOrderID"); }

	@Override
	public String toString() { return values.toString(); }
}
