/*
 * Carries one record as a flat set of String properties, each reached only through its own getter
 * and setter pair, with no computation anywhere in the class. No field depends on another, so
 * callers decide which ones to fill and must be ready to find any of them unset. The class relies
 * on the implicit no-argument constructor and, unlike ZgdFw and ZqmqjcryBean, does not implement
 * Serializable.
 */
package com.branenex.basicmanageandcontrol.qd.bean;

/**
 * With no equals or hashCode override, instances compare and hash by identity, so two objects
 * holding identical values are still different keys in a HashSet or HashMap; deduplication needs a
 * key such as getId() taken by the caller.
 */
public class ZgdBean {
	/**
	 * The fields are sorted by character code, which puts upper-case before lower-case (cqLxdh
	 * precedes cqdw), and the getters and then the setters below follow that same order.
	 */
	private String cjbm;
	private String cjsj;
	private String cjzh;
	/**
	 * An accessor pair such as getCqLxdh and setCqLxdh defines the JavaBeans property name cqLxdh,
	 * so renaming either the field's accessors changes the name any introspection-based mapping
	 * would see.
	 */
	private String cqLxdh;
	private String cqLxr;
	private String cqdw;
	private String cqqk;
	/**
	 * Each field ending in _droplb sits beside a field of the same stem (cqqk here, likewise dwlx,
	 * gclx, jzlx, jzwsx, ldlx, sspcs, sszrq and wz); the two are stored separately and nothing
	 * here keeps them consistent, so code that changes one has to set the other itself.
	 */
	private String cqqk_droplb;
	private String dtbz;
	private String dwlx;
	private String dwlx_droplb;
	private String dzbm;
	private String dzmc;
	private String fgld;
	private String fjlist;
	private String gclx;
	private String gclx_droplb;
	private String gxbm;
	private String gxsj;
	private String gxzh;
	private String hlbz;
	/**
	 * A plain String that nothing in this class generates or validates, so it is null on a fresh
	 * instance until setId is called.
	 */
	private String id;
	private String jjwmbjl;
	private String jzcsDs;
	private String jzcsDx;
	private String jzgd;
	private String jzlx;
	private String jzlx_droplb;
	private String jzmjDs;
	private String jzmjDx;
	private String jzwmc;
	private String jzwsx;
	private String jzwsx_droplb;
	private String kscs;
	private String kscssx;
	private String kscsxx;
	private String ksfjs;
	private String ksyts;
	private String ldkscs;
	private String ldksyts;
	private String ldlx;
	private String ldlx_droplb;
	private String ldlxdh;
	private String rks;
	private String rzdws;
	private String sjly;
	private String ssfxj;
	private String sspcs;
	private String sspcs_droplb;
	private String sssj;
	private String sszrq;
	private String sszrq_droplb;
	private String wyLxdh;
	private String wyLxr;
	private String wydw;
	private String wz;
	private String wz_droplb;
	private String xqmc;
	private String xzb;
	private String ylpb;
	private String yzb;
	private String zfjs;
	private String zgdgd;
	private String zxbm;
	private String zxr;
	private String zxsj;
	private String zxsjbz;

	/**
	 * Like every getter below, returns the stored reference unchanged, so an unset field reads
	 * back as null and callers must guard before dereferencing it.
	 */
	public String getCjbm() {
		return this.cjbm;
	}

	public String getCjsj() {
		return this.cjsj;
	}

	public String getCjzh() {
		return this.cjzh;
	}

	public String getCqLxdh() {
		return this.cqLxdh;
	}

	public String getCqLxr() {
		return this.cqLxr;
	}

	public String getCqdw() {
		return this.cqdw;
	}

	public String getCqqk() {
		return this.cqqk;
	}

	/**
	 * The accessor keeps the underscore, so the property is exposed as cqqk_droplb rather than in
	 * a camel-case form.
	 */
	public String getCqqk_droplb() {
		return this.cqqk_droplb;
	}

	public String getDtbz() {
		return this.dtbz;
	}

	public String getDwlx() {
		return this.dwlx;
	}

	public String getDwlx_droplb() {
		return this.dwlx_droplb;
	}

	public String getDzbm() {
		return this.dzbm;
	}

	public String getDzmc() {
		return this.dzmc;
	}

	public String getFgld() {
		return this.fgld;
	}

	/**
	 * Typed as a single String, not a List, unlike the lcfjlist property of ZgdFws.
	 */
	public String getFjlist() {
		return this.fjlist;
	}

	public String getGclx() {
		return this.gclx;
	}

	public String getGclx_droplb() {
		return this.gclx_droplb;
	}

	public String getGxbm() {
		return this.gxbm;
	}

	public String getGxsj() {
		return this.gxsj;
	}

	public String getGxzh() {
		return this.gxzh;
	}

	public String getHlbz() {
		return this.hlbz;
	}

	public String getId() {
		return this.id;
	}

	public String getJjwmbjl() {
		return this.jjwmbjl;
	}

	public String getJzcsDs() {
		return this.jzcsDs;
	}

	public String getJzcsDx() {
		return this.jzcsDx;
	}

	public String getJzgd() {
		return this.jzgd;
	}

	public String getJzlx() {
		return this.jzlx;
	}

	public String getJzlx_droplb() {
		return this.jzlx_droplb;
	}

	public String getJzmjDs() {
		return this.jzmjDs;
	}

	public String getJzmjDx() {
		return this.jzmjDx;
	}

	public String getJzwmc() {
		return this.jzwmc;
	}

	public String getJzwsx() {
		return this.jzwsx;
	}

	public String getJzwsx_droplb() {
		return this.jzwsx_droplb;
	}

	public String getKscs() {
		return this.kscs;
	}

	public String getKscssx() {
		return this.kscssx;
	}

	public String getKscsxx() {
		return this.kscsxx;
	}

	public String getKsfjs() {
		return this.ksfjs;
	}

	public String getKsyts() {
		return this.ksyts;
	}

	public String getLdkscs() {
		return this.ldkscs;
	}

	public String getLdksyts() {
		return this.ldksyts;
	}

	public String getLdlx() {
		return this.ldlx;
	}

	public String getLdlx_droplb() {
		return this.ldlx_droplb;
	}

	public String getLdlxdh() {
		return this.ldlxdh;
	}

	public String getRks() {
		return this.rks;
	}

	public String getRzdws() {
		return this.rzdws;
	}

	public String getSjly() {
		return this.sjly;
	}

	public String getSsfxj() {
		return this.ssfxj;
	}

	public String getSspcs() {
		return this.sspcs;
	}

	public String getSspcs_droplb() {
		return this.sspcs_droplb;
	}

	public String getSssj() {
		return this.sssj;
	}

	public String getSszrq() {
		return this.sszrq;
	}

	public String getSszrq_droplb() {
		return this.sszrq_droplb;
	}

	public String getWyLxdh() {
		return this.wyLxdh;
	}

	public String getWyLxr() {
		return this.wyLxr;
	}

	public String getWydw() {
		return this.wydw;
	}

	public String getWz() {
		return this.wz;
	}

	public String getWz_droplb() {
		return this.wz_droplb;
	}

	public String getXqmc() {
		return this.xqmc;
	}

	public String getXzb() {
		return this.xzb;
	}

	public String getYlpb() {
		return this.ylpb;
	}

	public String getYzb() {
		return this.yzb;
	}

	public String getZfjs() {
		return this.zfjs;
	}

	public String getZgdgd() {
		return this.zgdgd;
	}

	public String getZxbm() {
		return this.zxbm;
	}

	public String getZxr() {
		return this.zxr;
	}

	public String getZxsj() {
		return this.zxsj;
	}

	public String getZxsjbz() {
		return this.zxsjbz;
	}

	/**
	 * Like every setter below, overwrites the field with the argument as given, with no trimming
	 * or checks: a second call keeps only the last value, an empty string is stored as is, and
	 * null clears the field.
	 */
	public void setCjbm(String cjbm) {
		this.cjbm = cjbm;
	}

	public void setCjsj(String cjsj) {
		this.cjsj = cjsj;
	}

	public void setCjzh(String cjzh) {
		this.cjzh = cjzh;
	}

	public void setCqLxdh(String cqLxdh) {
		this.cqLxdh = cqLxdh;
	}

	public void setCqLxr(String cqLxr) {
		this.cqLxr = cqLxr;
	}

	public void setCqdw(String cqdw) {
		this.cqdw = cqdw;
	}

	public void setCqqk(String cqqk) {
		this.cqqk = cqqk;
	}

	public void setCqqk_droplb(String cqqk_droplb) {
		this.cqqk_droplb = cqqk_droplb;
	}

	public void setDtbz(String dtbz) {
		this.dtbz = dtbz;
	}

	public void setDwlx(String dwlx) {
		this.dwlx = dwlx;
	}

	public void setDwlx_droplb(String dwlx_droplb) {
		this.dwlx_droplb = dwlx_droplb;
	}

	public void setDzbm(String dzbm) {
		this.dzbm = dzbm;
	}

	public void setDzmc(String dzmc) {
		this.dzmc = dzmc;
	}

	public void setFgld(String fgld) {
		this.fgld = fgld;
	}

	public void setFjlist(String fjlist) {
		this.fjlist = fjlist;
	}

	public void setGclx(String gclx) {
		this.gclx = gclx;
	}

	public void setGclx_droplb(String gclx_droplb) {
		this.gclx_droplb = gclx_droplb;
	}

	public void setGxbm(String gxbm) {
		this.gxbm = gxbm;
	}

	public void setGxsj(String gxsj) {
		this.gxsj = gxsj;
	}

	public void setGxzh(String gxzh) {
		this.gxzh = gxzh;
	}

	public void setHlbz(String hlbz) {
		this.hlbz = hlbz;
	}

	/**
	 * Changing the id after the object has been put in a hash-based collection does not move it,
	 * because hashing uses object identity rather than this field.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public void setJjwmbjl(String jjwmbjl) {
		this.jjwmbjl = jjwmbjl;
	}

	public void setJzcsDs(String jzcsDs) {
		this.jzcsDs = jzcsDs;
	}

	public void setJzcsDx(String jzcsDx) {
		this.jzcsDx = jzcsDx;
	}

	public void setJzgd(String jzgd) {
		this.jzgd = jzgd;
	}

	public void setJzlx(String jzlx) {
		this.jzlx = jzlx;
	}

	public void setJzlx_droplb(String jzlx_droplb) {
		this.jzlx_droplb = jzlx_droplb;
	}

	public void setJzmjDs(String jzmjDs) {
		this.jzmjDs = jzmjDs;
	}

	public void setJzmjDx(String jzmjDx) {
		this.jzmjDx = jzmjDx;
	}

	public void setJzwmc(String jzwmc) {
		this.jzwmc = jzwmc;
	}

	public void setJzwsx(String jzwsx) {
		this.jzwsx = jzwsx;
	}

	public void setJzwsx_droplb(String jzwsx_droplb) {
		this.jzwsx_droplb = jzwsx_droplb;
	}

	public void setKscs(String kscs) {
		this.kscs = kscs;
	}

	public void setKscssx(String kscssx) {
		this.kscssx = kscssx;
	}

	public void setKscsxx(String kscsxx) {
		this.kscsxx = kscsxx;
	}

	public void setKsfjs(String ksfjs) {
		this.ksfjs = ksfjs;
	}

	public void setKsyts(String ksyts) {
		this.ksyts = ksyts;
	}

	public void setLdkscs(String ldkscs) {
		this.ldkscs = ldkscs;
	}

	public void setLdksyts(String ldksyts) {
		this.ldksyts = ldksyts;
	}

	public void setLdlx(String ldlx) {
		this.ldlx = ldlx;
	}

	public void setLdlx_droplb(String ldlx_droplb) {
		this.ldlx_droplb = ldlx_droplb;
	}

	public void setLdlxdh(String ldlxdh) {
		this.ldlxdh = ldlxdh;
	}

	public void setRks(String rks) {
		this.rks = rks;
	}

	public void setRzdws(String rzdws) {
		this.rzdws = rzdws;
	}

	public void setSjly(String sjly) {
		this.sjly = sjly;
	}

	public void setSsfxj(String ssfxj) {
		this.ssfxj = ssfxj;
	}

	public void setSspcs(String sspcs) {
		this.sspcs = sspcs;
	}

	public void setSspcs_droplb(String sspcs_droplb) {
		this.sspcs_droplb = sspcs_droplb;
	}

	public void setSssj(String sssj) {
		this.sssj = sssj;
	}

	public void setSszrq(String sszrq) {
		this.sszrq = sszrq;
	}

	public void setSszrq_droplb(String sszrq_droplb) {
		this.sszrq_droplb = sszrq_droplb;
	}

	public void setWyLxdh(String wyLxdh) {
		this.wyLxdh = wyLxdh;
	}

	public void setWyLxr(String wyLxr) {
		this.wyLxr = wyLxr;
	}

	public void setWydw(String wydw) {
		this.wydw = wydw;
	}

	public void setWz(String wz) {
		this.wz = wz;
	}

	public void setWz_droplb(String wz_droplb) {
		this.wz_droplb = wz_droplb;
	}

	public void setXqmc(String xqmc) {
		this.xqmc = xqmc;
	}

	public void setXzb(String xzb) {
		this.xzb = xzb;
	}

	public void setYlpb(String ylpb) {
		this.ylpb = ylpb;
	}

	public void setYzb(String yzb) {
		this.yzb = yzb;
	}

	public void setZfjs(String zfjs) {
		this.zfjs = zfjs;
	}

	public void setZgdgd(String zgdgd) {
		this.zgdgd = zgdgd;
	}

	public void setZxbm(String zxbm) {
		this.zxbm = zxbm;
	}

	public void setZxr(String zxr) {
		this.zxr = zxr;
	}

	public void setZxsj(String zxsj) {
		this.zxsj = zxsj;
	}

	public void setZxsjbz(String zxsjbz) {
		this.zxsjbz = zxsjbz;
	}
}
