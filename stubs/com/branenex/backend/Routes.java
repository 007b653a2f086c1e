// Stands in for the app's backend: the answers of the stand-in server, one piece of code per family of paths.
package com.branenex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Families: users (api/userInfo.do), dictionaries, addresses, photos (mobile/zp), tasks (mobile/rw), statistics
 * (mobile/tj), user administration, personal centre, and the records that every other save / list / detail /
 * log-off path keeps, named after the path (mobile/wp/saveDogDetail.do keeps "wp/dog").
 */
final class Routes {

	/** Binary reply (a photo); bytes null means not found. */
	static final class Binary {
		final byte[] bytes;
		final String type;

		Binary(byte[] bytes, String type) {
			this.bytes = bytes;
			this.type = type;
		}
	}

	/** Families kept under another name than their paths give. */
	private static final Map<String, String> ALIAS = map("dw/dw", "dw/dwxx", "dw/tzhy", "dw/dwxx", "dw/fgs",
			"dw/fgsdygx", "fw/gzyssyfw", "fw/fw", "rk/gzyhsyrk", "rk/syrk", "dz/bzdz", "dz/bzdzmlphxx", "zhiGaoDianDz/",
			"zhiGaoDian/");
	/** List parameters that name another field of the records. */
	private static final Map<String, String> FIELD_ALIAS = map("dwpkid", "zagldwbm", "fpryzh", "slr", "czqk", "fwczqkdm",
			"zjlx", "jzlx");
	/**
	 * Code fields whose labels (field_droplb) come from the dictionary of the picker that a form reads the field back
	 * into (the pickers' view and dictionary, the field_droplb the form sets on that view); "family/field" where one
	 * family's form picks from another dictionary than the rest. Other fields repeat their value.
	 */
	private static final Map<String, String> LABELS = map("clcq", "WP_CLCQ", "cllx", "SQJW_WY_CLLX",
			"collectionManage/xfzddw/dwxz", "SQJW_XFZDDW_DWXZ", "collectionManage/xhsxx/fzxs", "SQJW_XHS_FZXS",
			"collectionManage/xhsxx/gwxs", "SQJW_XHS_GWXS", "cqqk", "SQJW_CQQK", "cyzjdm", "DIC_CARD_TYPE,JY_ZJZL",
			"czbdyy", "SQJW_FY_CZBDYY", "czgj", "SQJW_FY_CZGJ", "czzjlx", "SQJW_FZZJZL", "djlx", "SQJW_GZQJ", "dwgljb",
			"SQJW_DWGLJB", "dwlb", "SQJW_BZWPDWLX", "dwlx", "SQJW_DW_DWFL", "dwlxdm", "SQJW_DW_DWFL", "dwxz",
			"SQJW_DWXZ", "fkcs", "SQJW_FY_FKCS", "flzz", "UEP.YES_OR_NO", "fwcqxzzldm", "SQJW_FWXZ", "fwczqkdm",
			"SQJW_CZQK", "fwlbdm", "SQJW_FWLB", "fwlx", "SQJW_WY_KSYFWLX", "fzxs", "SQJW_FZXS", "gclx", "SQJW_GCLX",
			"gj", "SQJW_GJDQ", "gjdq", "SQJW_GJDQ", "gjhdqdm", "SQJW_GJDQ", "gkzz", "SQJW_FY_GKZZ", "gljb",
			"SQJW_GLJB_NEW", "glms", "SQJW_JDWLY_GLMS", "gwxs", "SQJW_GWXS", "hyzkdm", "SQJW_HYZK", "jfsssfdb",
			"SQJW_SF_ZAY", "jjlxdm", "SQJW_JJLX", "jkqylx", "SQJW_WY_JKTTJKQY", "jkxs", "SQJW_XHS_JKXS", "jsjsflw",
			"UEP.YES_OR_NO", "jwlrd", "FY_JWLRD", "jxcsfl", "SQJW_JXCSFL", "jyrZjzl", "DIC_CARD_TYPE2", "jyzt",
			"SQJW_JYZT", "jzdlx", "SQJW_FY_JZDLX", "jzlx", "SQJW_JZLX", "jzqx", "SQJW_NJZQX_LDRK", "jzwsx",
			"SQJW_ZGDGL_JZWSX", "kyzt", "SQJW_XHS_KYZT", "lb", "MOBILE_XYLX", "ldlx", "SQJW_ZGDGL_LDLX", "lx",
			"SQJW_YJFK_LX", "mz", "SQJW_MZ", "mzdm", "SQJW_MZ", "qylx", "SQJW_JDWLY_QYLX", "qypp", "SQJW_JDWLY_QYPP",
			"qzlx", "SQJW_QZLX", "qzms", "SQJW_QZMS", "qzpz", "SQJW_QZPZ", "qzxb", "SQJW_QZXB", "rjkadm", "DIC_PORT",
			"rytslx", "SQJW_SYRKRYSX", "sfazdzxg", "SQJW_SF_ZAY", "sfazspjkxt", "SQJW_SF_ZAY", "sfbf", "MOBILE_YN",
			"sfbjlw", "SQJW_SF_ZAY", "sfbllzdj", "UEP.YES_OR_NO", "sfblqp", "UEP.YES_OR_NO", "sfcc",
			"UEP.YES_OR_NO,MOBILE_YN", "sfcq", "UEP.YES_OR_NO", "sfcwsfx", "UEP.YES_OR_NO", "sfczd", "UEP.YES_OR_NO",
			"sfdjba", "MOBILE_YN", "sffr", "UEP.YES_OR_NO", "sfgk", "MOBILE_YN", "sfgl", "MOBILE_YN", "sfjsjkz",
			"SQJW_LEDKZFS", "sfjwlr", "UEP.YES_OR_NO", "sfjxcs", "MOBILE_YN", "sfjz", "UEP.YES_OR_NO", "sfldrk",
			"UEP.YES_OR_NO", "sflkgqd", "UEP.YES_OR_NO", "sfmqjcz", "UEP.YES_OR_NO", "sfqdbxxk", "MOBILE_YN", "sfqz",
			"UEP.YES_OR_NO", "sfsjyzd", "UEP.YES_OR_NO", "sfsljzz", "MOBILE_YNS", "sfsyjydlxpz", "UEP.YES_OR_NO",
			"sftgjgysxfba", "UEP.YES_OR_NO", "sftgwxsw", "UEP.YES_OR_NO", "sftgxfsjba", "UEP.YES_OR_NO", "sftgxfsjsh",
			"UEP.YES_OR_NO", "sftgxfsp", "UEP.YES_OR_NO", "sftgxfys", "UEP.YES_OR_NO", "sfwjry", "UEP.YES_OR_NO",
			"sfwxbl", "UEP.YES_OR_NO", "sfyfyf", "MOBILE_YN", "sfyhbspsx", "UEP.YES_OR_NO", "sfylxj", "MOBILE_YN",
			"sfypfwrxkz", "UEP.YES_OR_NO", "sfypwxkz", "UEP.YES_OR_NO", "sfys", "UEP.YES_OR_NO", "sfyspjyxkz",
			"UEP.YES_OR_NO", "sfyspscxkz", "UEP.YES_OR_NO", "sfyypj", "MOBILE_YN", "sfyzlysj", "MOBILE_YN", "sfzylk",
			"UEP.YES_OR_NO", "sjtsbq", "SQJW_FY_SJTSBQJZ", "slx", "SQJW_WY_PHSLX", "ssfxj", "ORG.SQJW_SSXQ", "ssjd",
			"ORG.SQJW_SSJDXZ", "sspcs", "ORG.SQJW_SSPCS", "sssqjwh", "ORG.SQJW_SSSQJWC", "ssxq", "SQJW_SSXQ", "ssxzjd",
			"ORG.SQJW_SSJDXZ", "ssyhjg", "SQJW_SSYHJG", "sszrq", "ORG.SQJW_SSZRQ", "stzk", "SQJW_FY_STZK", "sxjlx",
			"SQJW_WY_JKTTSXJLX", "syrkgllbdm", "SQJW_SYRKGLLB", "syxs", "SQJW_SYXS", "szqk", "SQJW_FY_SZQK", "szylx",
			"SQJW_SZYZL", "wfsssfdb", "SQJW_SF_ZAY", "wp/dmxfxw/wplx", "DMXFXW_FL", "wssf", "SQJW_FY_WSSF", "wz",
			"SQJW_ZGDGL_WZ", "xb", "SQJW_XB", "xbdm", "SQJW_XB", "xfslx", "SQJW_XFSLX", "xfsssfhy",
			"UEP.YES_OR_NO,MOBILE_YN", "xldm", "SQJW_WHCD_LDRK", "xsnr", "SQJW_LEDXSNR", "xxlx", "SQJW_HDJL_XXLX",
			"yhlx", "SQJW_ZC_YHLX", "yqzblgx", "SQJW_FY_YQZBLGX", "yqzysblgx", "SQJW_FY_YQZBLGX", "ys", "SQJW_CSYS",
			"ysyfl", "SQJW_YSYFL", "ywjyxkz", "UEP.YES_OR_NO", "ywxkz", "UEP.YES_OR_NO", "ywyc", "SQJW_HaveOrNHave",
			"zddwbs", "SQJW_ZDDWBS", "zhiGaoDian//dwlx", "SQJW_XFDWLX", "zjzcsfldm", "SQJW_ZZCS_SDLK,SQJW_ZZCS",
			"zjzsydm", "SQJW_QYYY_LDRK,JY_JZSY", "zzmmdm", "SQJW_ZZMM_LDRK", "zzsfqq", "UEP.YES_OR_NO");

	private static final Map<String, String> COLUMNS = map("rk/syrk", "glfw,xjzdDzmc,xjzdDzbm,ssrwbh,csrq,rhflbz,gmsfhm,xm,"
					+ "xbdm,xbdm_droplb,lxdh,mzdm,mzdm_droplb,rytslx,rytslx_droplb,syrkgllbdm,syrkgllbdm_droplb,zjzcsfldm,"
					+ "zjzcsfldm_droplb,hjdzQhnxxdz,zzmmdm,zzmmdm_droplb,xldm,xldm_droplb,hyzkdm,hyzkdm_droplb,zjzsydm,"
					+ "zjzsydm_droplb,lbsqkQlrrq,jzqx,jzqx_droplb,sfsljzz,sfsljzz_droplb,gj,gj_droplb,cyzjdm,cyzjdm_droplb,"
					+ "zjhm,wwx,wwm",
			"fw/fw", "czurGmsfhm,czurLxdh,czurXm,dzxzms,fwcqxzzldm,fwczqkdm,fwlbdm,fwmjMjpfm,fwssdw,fzGmsfhm,gljb,qzrq,sfcq,"
					+ "sfdjba,ssrwbh,tzrq",
			"dw/dwxx", "abryrs,bagajg,bajbr,bars,basj,bsdsl,bwfzrLxdh,bwfzrXm,bwfzrZw,bwjgfzrLxdh,bwjgfzrXm,bwjgfzrZw,bz,"
					+ "ccss,cdzd,ckbgyLxdh,ckbgySfhm,ckbgyXm,cpyjypzzs,cws,cydw,cyrs,cysj,cysl,dlssl,dszLxdh,dszSfhm,dszXm,"
					+ "dwdzDzbm,dwdzQhnxxdz,dwfzrxm,dwgljb,dwlb,dwmc,dwxz,dwzrs,dxfzsl,dzyxjjx,dzyxjsl,"
					+ "fddbrGmsfhm,fddbrLxdh,fddbrXm,fqsl,frLxdh,frSfhm,frXm,frdb,ftsl,fwmj,fwmjMjpfm,fxzz,fyfsl,fzGmsfhm,"
					+ "fzLxdh,fzXm,fzr,fzrLxdh,fzrSfhm,fzrXm,fzrZw,fzrsfhm,fzrxm,glms,gmsfzh,gxssq,hddxfrs,hjddz,hjdxxdz,"
					+ "hjdxz,hkmxsl,hlwjrip,hxjsl,hzbxs,hzrs,jfsssfdb,jfsssl,jjlxdm,jlbmc,jlqqsl,jwdxx,jxcsfl,jycssyxz,"
					+ "jydd,jyfwzy,jymjMjpfm,jyxkz,jyzt,jzmj,kfs,kmdsl,lb,lfmj,lgbm,lhbxqk,lxdh,lxfs,lxfssj,lxjsl,lxr,"
					+ "lxsrs,mjlxdh,mzdpzmrssl,nryrs,nsyxsl,nxssr,nzzlrcs,pfwrxkzbh,pwxkzbh,pzgafjsl,pzjwssl,pzmjsl,"
					+ "pzpcssl,qksm,qtjcyzdhxpry,qtssmzrs,qtysmqk,qxfjsl,qxhcqxfjsl,qxzsjsl,qyCyrs,qyjyzk,qylx,qypp,rddbsl,"
					+ "rjmzl,rqqsl,sbyzdhxpzl,scdz,scxkz,sfazdzxg,sfazspjkxt,sfbjlw,sfcq,sfgl,sfjxcs,sfqdbxxk,sfsjyzd,"
					+ "sftgwxsw,sftgxfsp,sfyfyf,sfyhbspsx,sfylxj,sfypfwrxkz,sfypwxkz,sfyspjyxkz,sfyspscxkz,sfyypj,sfyzlysj,"
					+ "sjjyrDh,sjjyrSfzh,sjjyrXm,sjmc,sjysl,sjyzdpz,sjzgbm,sl,spjksxtsl,spjyxkzbh,spscxkzbh,sqzrmj,ssdsl,"
					+ "sspcs,sszLxdh,sszrq,sxt,sycws,tdsyxz,tdsyxzh,tgswdnts,tysldsl,tzhyxkz,wbgzrySfhm,wbgzryXm,wfsssfdb,"
					+ "wfsssl,whpscjyzsh,whpscxkzyxq,wjsl,wljrip,wlxtwhrLxdh,wlxtwhrXm,wrjsl,wxy,wyyssbts,wzrs,xfaqfzrLxdh,"
					+ "xfaqfzrXm,xfaqglrLxdh,xfaqglrXm,xfaqzrrGmsfhm,xfaqzrrLxdh,xfaqzrrXm,xfspxkzh,xfsspbqk,xfsssfhy,"
					+ "xfyshgzmh,xfzddh,xfzdmc,xfzrs,xjdxxdz,xjzddz,xjzdxxdz,xkzz,xssslsl,xsstsl,xywzsl,xyzyfzrxm,xzdxz,"
					+ "xzyzdhxpsl,xzyzdhxpzl,ygsl,yljgfl,yljgjjlxfl,yljyxkzh,ypjsl,ysyfl,yt,ywjyxkz,ywxkz,yydj,yyzzh,"
					+ "yzdhxpscjyz,yzdhxpzgyLxdh,yzdhxpzgySfhm,yzdhxpzgyXm,yzdhxpzl,yzdscxkzyxq,zbqc,zcdz,zczb,zczh,zczj,"
					+ "zdbh,zdbw,zddjmj,zddwbs,zgrs,zgzwrs,zhdrs,zlysjsl,zmj,zrmj,zswjsl,zxdjmj,zxwsl,zybwsl,zyfzrlxdh,"
					+ "zyqqsl,zzjgdm,zzrs,zzsfqq,zzzdrjbqk,zzzdrs",
			"help/help", "nr", "hdjl/hdjl", "name,lxdh,lxdz,lyr,dfnr,clsj,djsj,slrxm,sldwmc",
			"rk/cyry", "fgsdzmc,ldrkRkbm,glsyrk", "collectionManage/dmxhkfxjlbcy", "lxdh,fxzz,hjddz,xjzddz",
			"collectionManage/wrjsjlbcy", "lxfssj,fxzh,wrjsl,hkmxsl,hjdxxdz,xjdxxdz",
			"wp/dog", "dzmc,dzbm,qzpz_droplb,qzpz,qzlx_droplb,qzlx,qzsl,qznl,qzxb_droplb,qzxb,qzms,qzms_droplb,"
					+ "sfsyjydlxpz_droplb,sfsyjydlxpz,sfblqp_droplb,sfblqp,qphm",
			"wp/gzqj", "dzmc,dzbm,syrsfhm,djmc,djlx_droplb,djlx,ysms,ly,yt,syrxm,lxdh",
			"wp/atm", "dzmc,dzbm,qkjmc,bmbh,lxfs,whry,atmSl,spttSl,ktrq,ywyc_droplb,ywyc,sfcc_droplb,sfcc,ssyhjg_droplb,"
					+ "ssyhjg",
			"wp/cdddc", "dzmc,dzbm,lx,cjh,djh,wqsyr,sspcs_droplb,sszrq_droplb",
			"wp/led", "dzmc,dzbm,szdd,ccgg,xsnr,xsnr_droplb,zrr,zrrdh,yjczr,lxdh,sfjsjkz_droplb,sfjsjkz,jsjsflw_droplb,"
					+ "jsjsflw,yxsjq,yxsjz",
			"wp/dmxfxw", "dzmc,dzbm,syrsfhm,syrxm,wplx_droplb,wplx,wpxh,wpsl,lycs",
			"wp/mqg", "dzmc,dzbm,mqgbh,mqgsl,mqgly,xhrjgs",
			"wp/xg", "dzmc,dzbm,xgsl,xgsyr,syrsfzh,lxdh",
			"wp/szy", "dzmc,dzbm,szylx_droplb,szylx,szysl,cfrqwgtz,szyyt,gmdd,gmr,gmqd,gmsj",
			"wp/wbwp", "dzmc,dzbm,wpmc,wpsl,wply,wpyt",
			"wp/jktt", "bz,sxjlx_droplb,sxjlx,ktrq,dzQhnxxdz,dzDzbm,ywyc_droplb,ywyc,sfcc_droplb,sfcc,jkqylx_droplb,jkqylx,"
					+ "lxbcsj,whry,lxfs",
			"wp/xfs", "ywyc_droplb,ywyc,dzQhnxxdz,dzDzbm,xfslx_droplb,xfslx,xfscs,whry,lxfs,cjdw,fzxs_droplb,fzxs,"
					+ "gwxs_droplb,gwxs,kyzt,gwzj,gwyl,jsrq,sfcc_droplb,sfcc,sspcs_droplb,sspcs,sszrq_droplb,sszrq,bz",
			"wp/qczlclqk", "ph,cllx,cllx_droplb,ys,clpp,czzjhm,czhdwmc,lxfs,czzjlx,czzjlx_droplb,dzmc,dzbm,clbh,fdjh,sfbf,"
					+ "sfbf_droplb,clcq,clcq_droplb,clgk,gpsgs,czxm,czlxdh",
			"fy/sfdx", "pch,ssfxj_droplb,ssfxj,jz,xz,bh,sfwjry_droplb,sfwjry,gjdq_droplb,gjdq,zjhm,sfjwlr_droplb,sfjwlr,"
					+ "jwlrd_droplb,jwlrd,sfdxxm,xb_droplb,xb,sjhm,nl,sjzzbm,sjzzmc,sfzh,sfczd_droplb,sfczd,stzk_droplb,stzk,"
					+ "sffr_droplb,sffr,frwd,flzz_droplb,flzz,gkzz_droplb,gkzz,sfjz_droplb,sfjz,jzyymc,fkcs_droplb,fkcs,gzdw,"
					+ "sfcwsfx_droplb,sfcwsfx,wssf_droplb,wssf,lqsy,jzdlx_droplb,jzdlx,czgj_droplb,czgj,fjhb,gtcc,ctqcph,"
					+ "zjjdcph,zqgj,lkhbdd,sflkgqd_droplb,sflkgqd,sfqz_droplb,sfqz,sfys_droplb,sfys,szqk_droplb,szqk,"
					+ "czbdyy_droplb,czbdyy,sjtsbq_droplb,sjtsbq,sfmqjcz_droplb,sfmqjcz,yqzysblgx_droplb,yqzysblgx,qzysblryxm,"
					+ "qzysblsfzh,gzxq,sqfzr,fzrlxdh,zrmj,zrmjlxdh",
			"zhiGaoDian/", "dzmc,dzbm,jzwmc,xqmc,jzgd,rzdws,jzcsDs,jzcsDx,jzmjDs,jzmjDx,jzlx_droplb,jzlx,gclx_droplb,gclx,"
					+ "dwlx_droplb,dwlx,rks,jjwmbjl,kscsxx,kscssx,kscs,ksyts,ldkscs,ldksyts,jzwsx_droplb,jzwsx,ldlx_droplb,ldlx,"
					+ "wz_droplb,wz",
			"zhiGaoDian/ksxx", "fjh,fjhhz,kscs,ksyts,zfjs,ksfjs,sfzylk_droplb,sfzylk,blkyy,lkrq");
	/** List filters that a family keeps under another field (family/filter to field). */
	private static final Map<String, String> FAMILY_FIELDS = map("collectionManage/dmxhkfxjlbcy/sfzh", "gmsfzh",
			"collectionManage/wrjsjlbcy/xm", "cyxm");
	/** Parameters that are neither fields of a record nor list filters. */
	private static final List<String> SKIP = List.of("userId", "jsonstr", "ldstr", "curPageNum", "rowOfPage",
			"queryCon", "queryrange", "source", "action", "jm", "version", "_", "filter", "searchKey", "ssxx");
	private static final String[] ID_KEYS = {"pkid", "id", "ywlsh", "xxid", "xxId", "mlphdzId", "ygbm"};
	/** The columns of a trade record (jy/jyxx): a record replies each of them, empty where nothing was sent. */
	private static final List<String> TRADE_COLUMNS = List.of("jyrXm", "jyrZjhm", "jyrLxfs", "jyrq", "wpmc", "wpsl", "wpgj",
			"wpyt", "wptz", "wplx", "wpnr", "fwlx", "jyrxm", "jyrgmsfhm", "jyrlxfs", "jyrdz", "jyrZjzl", "jyrSsdw", "qzrq",
			"tzrq", "ghrq", "qcsj", "hcsj", "qcdd", "hcdd", "clhm", "sxsj", "jhrq", "ph", "fdjh", "cllx", "cpcx", "clbh", "clgk",
			"clsbdm", "clpp", "ys", "zcyy", "hdfw", "mdd", "jbrXm", "jbrZjhm", "jbrZz", "jbrLxdh", "zmrXm", "zmrZjhm", "zcmj",
			"ksrXm", "ksrZjhm", "slx", "ygbh", "xsrxx", "xlxm", "wxbw", "wyrXm", "wyrZz", "wtysdw", "cyrXm", "shr", "wpyxzm",
			"syyt", "sylx", "smlx", "smch", "cpmc", "cptz", "sl", "ly", "lxdd", "bgr", "bgrLxdh", "jysl", "gmyt", "gmgzdjdw",
			"djbh", "djpz", "cxdwhgrzz", "jyje", "bz");
	/** Dates that forms send as epoch milliseconds: their readers take the first 10 characters, or these (DAYS) whole. */
	private static final String DATES = "jyrq|qzrq|tzrq|ghrq|qcsj|hcsj|sxsj|jhrq|csrq|lbsqkQlrrq|lqsj|zjJzrq|rjrq|nlkrq|"
			+ "whpscxkzyxq|yzdscxkzyxq|ktrq|jsrq|gmsj|basj|cysj|lkrq";
	private static final String DAYS = "basj|cysj|lkrq";
	private static final String[] VERBS = {"save", "add", "change", "approve", "improve", "delete", "del", "logoff",
			"get", "query", "detail"};

	private final Store st;
	private final BackendServer.Req r;

	Routes(Store st, BackendServer.Req r) {
		this.st = st;
		this.r = r;
	}

	Object answer() {
		String path = r.path.replaceFirst("\\.do$", "");
		String[] parts = path.split("/");
		if (path.equals("api/userInfo")) {
			return userAction();
		} else if (path.equals("api/dictionary")) {
			return dictionary();
		} else if (path.endsWith("help.html")) {
			return helpPage();
		} else if (path.startsWith("mobile/zp/queryOne") || path.startsWith("mobile/zp/queryThumbnail")) {
			return photo(path.contains("Thumbnail"));
		} else if (parts.length < 2 || !(parts[0].equals("api") || parts[0].equals("mobile"))) {
			return new Binary(null, "text/plain");
		} else if (parts[0].equals("mobile") && !parts[1].equals("uploadApk") && r.user == null
				&& !(path.equals("mobile/hdjl/queryHdjl") && r.has("cxm"))) { // a letter's query code needs no log-in
			return fail(-1, "会话失效请重新登陆！");
		}
		String folder = parts.length > 2 ? parts[1] : "";
		String name = parts[parts.length - 1];
		switch (folder) {
			case "dz":
			case "bzdzManage":
			case "zhiGaoDianDz":
				return name.contains("BzdzMlphxx") || name.equals("queryBzdz") ? declared(records(folder, name)) : address(name);
			case "zp":
				return photoAction(name);
			case "uploadApk":
				return appAction(name);
			case "rw":
				return task(name);
			case "tj":
				return name.equals("rwtj") ? task(name) : statistics(name);
			case "userInfo":
			case "wgyinfo":
				return userAdmin(name);
			case "jfdh":
				return mall(name);
			case "xx":
				return messages(name);
			case "xqbj":
				return buildingMap();
			case "drs":
				return faceCompare();
			case "":
			case "login":
				return personal(name);
			default:
				if (name.equals("getKsxxDetail")) {
					return visibility();
				}
				if (name.equals("queryDlrtx")) {
					return ok("", o("fjlist", photoIds(r.p("userId").isEmpty() ? me() : r.p("userId"))));
				}
				return name.equals("jyxxfy") ? tradeLookup() : records(folder, name);
		}
	}

	// ---- replies and helpers ------------------------------------------------------------------------------------

	static JsonObject ok(String msg, Object obj) {
		JsonObject o = fail(0, msg);
		if (obj instanceof JsonElement) {
			o.add("obj", (JsonElement) obj);
		} else if (obj != null) {
			o.addProperty("obj", obj.toString());
		}
		return o;
	}

	static JsonObject fail(int status, String msg) {
		JsonObject o = o("msg", msg, "message", msg);
		o.addProperty("status", status);
		return o;
	}

	/** A page of rows as list + pageInfo, after curPageNum / rowOfPage (all rows without them). */
	private JsonObject page(List<JsonObject> rows) {
		int size = toInt(r.p("rowOfPage"), 0);
		int pageNo = Math.max(1, toInt(r.p("curPageNum"), 1));
		size = size <= 0 ? Math.max(rows.size(), 1) : size;
		JsonArray list = new JsonArray();
		for (int i = (pageNo - 1) * size; i < rows.size() && i < pageNo * size; i++) {
			list.add(rows.get(i));
		}
		JsonObject o = ok(rows.isEmpty() ? "暂无数据" : "", null);
		o.add("list", list);
		JsonObject info = new JsonObject();
		int[] values = {Math.max(1, (rows.size() + size - 1) / size), rows.size(), pageNo, size, size};
		String[] names = {"allPageNum", "allRowNum", "curPageNum", "rowOfPage", "rowOfNum"};
		for (int i = 0; i < names.length; i++) {
			info.addProperty(names[i], values[i]);
		}
		o.add("pageInfo", info);
		return o;
	}

	static Map<String, String> map(String... kv) {
		Map<String, String> m = new HashMap<>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put(kv[i], kv[i + 1]);
		}
		return m;
	}

	/** A JSON object of string fields. */
	static JsonObject o(String... kv) {
		return set(new JsonObject(), kv);
	}

	static JsonObject set(JsonObject o, String... kv) {
		for (int i = 0; i < kv.length; i += 2) {
			o.addProperty(kv[i], kv[i + 1]);
		}
		return o;
	}

	static String str(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	static int toInt(String s, int dflt) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return dflt;
		}
	}

	private static JsonObject first(List<JsonObject> rows) {
		return rows.isEmpty() ? null : rows.get(0);
	}

	/** The user of the session, else the userId parameter. */
	private String me() {
		return r.user != null ? r.user : r.p("userId");
	}

	/** A value that the app URL-encoded once more than the form needs, decoded. */
	private static String plain(String v) {
		return v.contains("%") ? BackendServer.urlDecode(v) : v;
	}

	private static String code() {
		return String.valueOf(100000 + new Random().nextInt(900000));
	}

	/** A JSON value as the app encodes it: plain, URL-encoded, ParamEncoder (URL-safe Base64) of either. */
	static JsonElement json(String v) {
		String s = v == null ? "" : v.trim();
		for (int i = 0; i < 4 && !s.isEmpty(); i++) {
			if (s.startsWith("{") || s.startsWith("[")) {
				try {
					return JsonParser.parseString(s);
				} catch (RuntimeException e) {
					return null;
				}
			}
			String next = s.contains("%") || s.contains("+") && !s.matches("[A-Za-z0-9+/=_-]+")
					? BackendServer.urlDecode(s) : decode64(s);
			if (next == null || next.equals(s)) {
				return null;
			}
			s = next.trim();
		}
		return null;
	}

	/** ParamEncoder's encoding undone (URL-safe or plain Base64, padding optional); null if s is not Base64. */
	static String decode64(String s) {
		try {
			return new String(Base64.getUrlDecoder().decode(s.replace('+', '-').replace('/', '_').replace("=", "")),
					StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/** jsonstr and ldstr of the request as one object. */
	private JsonObject body() {
		JsonObject o = new JsonObject();
		for (String k : new String[] {"jsonstr", "ldstr"}) {
			JsonElement e = json(r.p(k));
			if (e != null && e.isJsonObject()) {
				e.getAsJsonObject().entrySet().forEach(f -> o.add(f.getKey(), f.getValue()));
			}
		}
		return o;
	}

	private JsonObject queryCon() {
		JsonElement q = json(r.p("queryCon"));
		return q != null && q.isJsonObject() ? q.getAsJsonObject() : new JsonObject();
	}

	// ---- records: save / list / detail / log off ------------------------------------------------------------------

	/** Sets the id fields of a record that are missing or empty. */
	static void fillIds(String entity, JsonObject rec, String id) {
		for (String k : new String[] {"id", "pkid", "ywlsh", entity.startsWith("rk/") ? "rkbm"
				: entity.equals("dw/dwxx") ? "zagldwbm" : entity.equals("rw") ? "xxid" : "id"}) {
			if (str(rec, k).isEmpty()) {
				rec.addProperty(k, id);
			}
		}
	}

	/** The record id a request names, from its parameters or its jsonstr. */
	private String requestId(String entity, JsonObject body) {
		List<String> keys = new ArrayList<>(List.of(ID_KEYS));
		keys.add(0, entity.startsWith("rk/") ? "rkbm" : entity.equals("dw/dwxx") ? "zagldwbm" : "pkid");
		for (JsonObject from : new JsonObject[] {null, body}) {
			for (String k : keys) {
				String v = from == null ? r.p(k) : str(from, k);
				if (!v.isEmpty()) {
					return v;
				}
			}
		}
		return "";
	}

	private JsonObject view(JsonObject rec) {
		return view("", rec);
	}

	/** A record of a family as replied: its fields, the label of each code, its photos (fjlist) and its task's title. */
	private JsonObject view(String entity, JsonObject rec) {
		JsonObject o = rec.deepCopy();
		o.remove("password");
		for (Map.Entry<String, JsonElement> e : rec.entrySet()) {
			String k = e.getKey();
			if (!k.endsWith("_droplb") && e.getValue().isJsonPrimitive() && str(rec, k + "_droplb").isEmpty()) {
				String dict = LABELS.getOrDefault(entity + "/" + k, LABELS.get(k));
				o.addProperty(k + "_droplb", dict == null ? e.getValue().getAsString() : st.label(dict, e.getValue().getAsString()));
			}
		}
		if (rec.has("dwlxdm") && !rec.has("dwlx")) {
			set(o, "sourceType", str(rec, "dwlxdm"), "dwlx_droplb", st.label("SQJW_DW_DWFL", str(rec, "dwlxdm")));
		}
		if (!rec.has("hlwshbj")) {
			o.addProperty("hlwshbj", ""); // a record not declared on the internet: no review flag
		}
		if (!str(rec, "ssrwbh").isEmpty()) {
			o.addProperty("ssrwbh_droplb", str(st.table("rw").get(str(rec, "ssrwbh")), "xxbt"));
		} else {
			// a record saved without a task still has the column (the forms leave the key out then)
			o.addProperty("ssrwbh", "");
		}
		String id = str(rec, "id");
		String photos = join(photoIds(id), photoIds("HDJL_" + id));
		o.addProperty("fjlist", str(rec, "ywlsh").equals(id) ? photos : join(photos, photoIds(str(rec, "ywlsh"))));
		return o;
	}

	private static String join(String a, String b) {
		return a.isEmpty() ? b : b.isEmpty() ? a : a + "," + b;
	}

	private static List<JsonObject> filter(List<JsonObject> rows, Map<String, String> fields, String text, boolean exact) {
		return filter(rows, fields, text, exact, "");
	}

	/**
	 * The rows that hold each non-empty field filter (exact if exact or an account, else contained) and the text; a
	 * filter on a field that neither the family's columns nor any of the rows hold leaves the rows as they are.
	 */
	private static List<JsonObject> filter(List<JsonObject> rows, Map<String, String> fields, String text, boolean exact,
			String columns) {
		java.util.Set<String> held = new java.util.HashSet<>(List.of(columns.split(",")));
		if (!exact) {
			rows.forEach(rec -> held.addAll(rec.keySet()));
		}
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject rec : rows) {
			boolean keep = text.isEmpty() || rec.toString().contains(text);
			for (Map.Entry<String, String> f : fields.entrySet()) {
				String key = FIELD_ALIAS.getOrDefault(f.getKey(), f.getKey());
				String v = str(rec, key);
				keep &= f.getValue().isEmpty() || (exact ? v.equals(f.getValue()) : !held.contains(key)
						|| (key.matches("cjzh|slr") ? v.equals(f.getValue()) : v.contains(f.getValue())));
			}
			if (keep) {
				out.add(rec);
			}
		}
		return out;
	}

	private static JsonObject find(List<JsonObject> rows, String... kv) {
		return first(filter(rows, map(kv), "", true));
	}

	/** The list filters of the request: its own parameters and the fields of queryCon. */
	private Map<String, String> filters(JsonObject queryCon, String... except) {
		Map<String, String> f = new HashMap<>();
		r.params.forEach((k, v) -> {
			if (!SKIP.contains(k) && !List.of(except).contains(k)) {
				f.put(k, v);
			}
		});
		queryCon.entrySet().forEach(e -> {
			if (!SKIP.contains(e.getKey()) && e.getValue().isJsonPrimitive()) {
				f.put(e.getKey(), BackendServer.urlDecode(e.getValue().getAsString()));
			}
		});
		return f;
	}

	/** The free-text search of a list (filter, searchKey or ssxx). */
	private String freeText(JsonObject queryCon) {
		for (String k : new String[] {"filter", "searchKey", "ssxx"}) {
			String v = !r.p(k).isEmpty() ? r.p(k) : str(queryCon, k);
			if (!v.isEmpty()) {
				return BackendServer.urlDecode(v);
			}
		}
		return "";
	}

	private Object records(String folder, String name) {
		String lower = name.toLowerCase();
		String verb = "";
		for (String v : VERBS) {
			if (lower.startsWith(v)) {
				verb = v;
				break;
			}
		}
		String noun = lower.substring(verb.length());
		boolean listed = noun.endsWith("list");
		String entity = folder + "/" + noun.replaceAll("(detail|list)+$", "");
		entity = ALIAS.getOrDefault(entity, entity);
		switch (verb) {
			case "save":
			case "add":
			case "change":
			case "approve":
			case "improve":
				return save(entity, verb.equals("approve"), name.equals("addHdjl"));
			case "delete":
			case "del":
			case "logoff":
				String id = requestId(entity, body());
				return st.table(entity).remove(id) == null ? fail(1, "记录不存在") : ok("注销成功", id);
			default:
				boolean one = verb.equals("detail") || !listed && (lower.endsWith("detail") || verb.equals("get"));
				for (String k : new String[] {"pkid", "id", "ywlsh", "cxm", entity.startsWith("rk/") ? "rkbm" : "pkid"}) {
					one |= !listed && r.has(k);
				}
				return one ? detail(entity) : list(entity);
		}
	}

	private JsonObject save(String entity, boolean approve, boolean letter) {
		JsonObject data = new JsonObject();
		r.params.forEach((k, v) -> {
			if (!SKIP.contains(k) && !(List.of(ID_KEYS).contains(k) && v.isEmpty())) {
				data.addProperty(k, v);
			}
		});
		JsonObject body = body();
		body.entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
		String id = requestId(entity, body);
		JsonObject rec = st.table(entity).get(id);
		if (rec == null && entity.equals("help/help")) {
			rec = find(st.rows(entity), "xmmc", str(data, "xmmc"), "xmid", str(data, "xmid"));
		} else if (rec == null && entity.equals("zhiGaoDian/ksxx") && !str(data, "dzbm").isEmpty()) {
			rec = find(st.rows(entity), "dzbm", str(data, "dzbm"));
		}
		if (rec == null && approve) {
			return fail(1, "记录不存在");
		} else if (rec == null) {
			if (letter) {
				String c = code();
				set(data, "xxm", c, "cxm", c);
			}
			rec = st.table(entity).get(id = st.put(entity, data, me()));
			history("XXCJ");
		} else {
			id = str(rec, "id");
			for (Map.Entry<String, JsonElement> e : data.entrySet()) {
				rec.add(e.getKey(), e.getValue());
			}
			fillIds(entity, rec, id);
		}
		for (String c : DATES.split("\\|")) {
			// the dates that the forms send as epoch milliseconds kept as the forms read them back
			String v = str(rec, c);
			if (v.matches("-?\\d+")) {
				set(rec, c, new java.text.SimpleDateFormat(c.matches(DAYS) ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss")
						.format(new java.util.Date(Long.parseLong(v))));
			}
		}
		set(rec, "gxsj", Store.now());
		for (String k : new String[] {"dzbm", "xjzdDzbm", "dwdzDzbm", "sjjzdDzbm", "dzDzbm"}) {
			// the station and zone of a record follow its standard address
			JsonObject addr = st.addresses.get(str(rec, k));
			if (addr != null && str(rec, "sszrq").isEmpty()) {
				set(rec, "sspcs", str(addr, "sspcs"), "sszrq", str(addr, "sszrq"));
			}
		}
		if (str(rec, "sszrq").isEmpty()) {
			// a record that its address gives no zone takes that of its unit (a rental company's car, a unit account's
			// record), else that of the user who saved it
			JsonObject unit = st.table("dw/dwxx").get(str(rec, "qczlyId").isEmpty() ? owner(rec) : str(rec, "qczlyId"));
			JsonObject of = str(unit, "sszrq").isEmpty() ? st.users.get(str(rec, "cjzh")) : unit;
			set(rec, "sspcs", str(of, "sspcs"), "sszrq", str(of, "sszrq"));
		}
		if (entity.equals("jy/jyxx")) {
			// the labels that the trade forms read back: the seal trade's type and use, other uses, the attendant's name
			boolean seal = str(rec, "dwlx").equals("213");
			set(rec, "wplx_droplb", seal ? st.label("SQJW_WY_JYXXYZLX", str(rec, "wplx")) : str(rec, "wplx"), "wpyt_droplb",
					st.label(seal ? "SQJW_WY_JYXXYZYT" : "SQJW_JYZ_WPYT", str(rec, "wpyt")), "ygbh_droplb",
					str(rec, "ygbh").isEmpty() ? "" : str(find(st.rows("rk/cyry"), "rkbm", str(rec, "ygbh")), "xm"));
		} else if (entity.equals("fw/fw")) {
			// a rented house (syxs 2) picks its type from the rental types
			set(rec, "fwlbdm_droplb", st.label(str(rec, "syxs").equals("2") ? "SQJW_FWLB_CZF" : "SQJW_FWLB", str(rec, "fwlbdm")));
		}
		if (approve) {
			set(rec, "shr", me(), "shsj", Store.now());
		}
		if (letter) {
			return ok("保存成功", o("ywlsh", id, "xxm", str(rec, "xxm")));
		}
		JsonObject reply = ok(approve ? "审核成功" : "保存成功", id);
		reply.add("data", o("ywlsh", id, "id", id));
		return reply;
	}

	private JsonObject detail(String entity) {
		String id = requestId(entity, body());
		if (id.isEmpty() && entity.equals("dw/dwxx")) {
			id = str(st.users.get(me()), "ssdw");
		}
		JsonObject rec = st.table(entity).get(id);
		if (rec == null && id.isEmpty()) {
			// by the other fields sent (e.g. a house by its address code dzbm, a letter by its query code cxm)
			Map<String, String> f = filters(new JsonObject(), ID_KEYS);
			f.keySet().removeIf(k -> List.of("type", "dwlx", "jylx", "txlb").contains(k));
			f.values().removeIf(String::isEmpty);
			rec = f.isEmpty() ? null : first(filter(st.rows(entity), f, "", true));
		}
		if (rec == null && entity.equals("help/help")) {
			// a screen whose help text nobody wrote yet
			rec = o("xmmc", r.p("xmmc"), "xmid", r.p("xmid"));
		}
		if (rec == null && entity.equals("zhiGaoDian/") && st.addresses.containsKey(r.p("dzbm"))) {
			// a standard address without a high point yet: a blank one to record there
			rec = o("dzbm", r.p("dzbm"), "dzmc", str(st.addresses.get(r.p("dzbm")), "dzmc"));
		}
		if (rec == null) {
			return fail(1, "未找到该记录");
		}
		JsonObject out = replied(entity, view(entity, rec));
		// the record as obj, and as data for the screens that read {data, message}
		JsonObject reply = ok("", out);
		reply.add("data", out);
		return reply;
	}

	private JsonObject list(String entity) {
		JsonObject q = queryCon();
		Map<String, String> f = filters(q, ID_KEYS);
		if (entity.startsWith("fy/")) {
			f.put("glzj", r.p("id"));
		} else if (entity.equals("dz/bzdzmlphxx") && f.containsKey("dzmc")) {
			// dz/queryBzdz searches the declared addresses by their name
			f.put("qdzms", plain(f.remove("dzmc")));
		}
		for (String k : new ArrayList<>(f.keySet())) {
			String to = FAMILY_FIELDS.get(entity + "/" + k);
			if (to != null) {
				f.put(to, f.remove(k));
			}
		}
		// a unit owner's trades are those of the unit (its own, or recorded by an account of the unit)
		JsonObject me = st.users.get(me());
		String unit = entity.equals("jy/jyxx") && str(me, "yhlx").equals("02") ? str(me, "ssdw") : "";
		// a list of the zone (no cjzh; not one of a house, an address or a rental company) holds the records of the
		// asker's zone, or of the station for a user with none; snaps are the asker's own, letters and feedback the
		// asker's own and the public ones
		String zone = str(me, "sszrq").isEmpty() ? "sspcs" : "sszrq";
		boolean scoped = f.keySet().stream().noneMatch(k -> k.matches("cjzh|glfw|dzbm|qczlyId")) && entity.matches(
				"dw/dwxx|rk/syrk|rk/jwry|fw/fw|wp/.+|collectionManage/(gcjz|trsy|sqxfz|xfzddw|xfzdzd|xhsxx)|tccAction/"
						+ "|zhiGaoDian/");
		boolean own = entity.matches("ssp/sjsw|hdjl/hdjl|feedback/feedback");
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject rec : filter(st.rows(entity), f, freeText(q), false, COLUMNS.getOrDefault(entity, ""))) {
			// queryrange gzyh (a review list) holds what public users declared
			if ((unit.isEmpty() || unit.equals(owner(rec)))
					&& (!scoped || str(me, zone).isEmpty() || str(me, zone).equals(str(rec, zone)))
					&& (!own || str(rec, "cjzh").equals(me()) || !entity.equals("ssp/sjsw") && str(rec, "sfgk").matches("Y|1"))
					&& (!r.p("queryrange").equals("gzyh") || str(st.users.get(str(rec, "cjzh")), "yhlx").equals("03"))) {
				rows.add(replied(entity, view(entity, rec)));
			}
		}
		return page(rows);
	}

	/**
	 * A record with the columns of its family (empty where never set); a house (fw/fw) counts the residents
	 * (rk/syrk) kept under it (glfw) as rks; a high point (zhiGaoDian/) on a building with flats has a floor chart (ylpb).
	 */
	private JsonObject replied(String entity, JsonObject o) {
		for (String c : entity.equals("jy/jyxx") ? TRADE_COLUMNS : List.of(COLUMNS.getOrDefault(entity, "").split(","))) {
			for (String k : entity.matches("fw/fw|dw/dwxx|jy/jyxx") ? new String[] {c, c + "_droplb"} : new String[] {c}) {
				if (!c.isEmpty() && !o.has(k)) {
					o.addProperty(k, "");
				}
			}
		}
		if (entity.equals("fw/fw")) {
			o.addProperty("rks", "" + filter(st.rows("rk/syrk"), map("glfw", str(o, "id")), "", true).size());
		} else if (entity.equals("zhiGaoDian/")) {
			String dzbm = str(o, "dzbm");
			o.addProperty("ylpb", st.addresses.values().stream().anyMatch(a -> str(a, "parent").equals(dzbm)
					&& str(a, "level").equals("4")) ? "Y" : "N");
		}
		return o;
	}

	/** The unit of a record: its own, or that of the account that recorded it. */
	private String owner(JsonObject rec) {
		return str(rec, "zagldwbm").isEmpty() ? str(st.users.get(str(rec, "cjzh")), "ssdw") : str(rec, "zagldwbm");
	}

	/** jy/jyxxfy: the last trade of a unit with the person of an ID card, to fill the form. */
	private JsonObject tradeLookup() {
		JsonObject rec = find(st.rows("jy/jyxx"), "jyrZjhm", r.p("card"), "dwlx", r.p("dwlx"));
		return rec == null ? fail(1, "未找到该身份证号的交易记录") : ok("", view(rec));
	}

	/** Notes an operation of the current user for the growth history (ZCSJ, DLSJ, RWLQ, XXCJ). */
	private void history(String type) {
		st.put("history", o("type", type), me());
	}

	// ---- users: api/userInfo.do ---------------------------------------------------------------------------------

	private JsonObject userAction() {
		String action = r.p("action");
		String phone = r.p("msisdn");
		boolean fresh = action.endsWith("New");
		JsonObject user = st.users.get(action.equals("editUserInfo") || action.equals("resetPassword") ? r.p("userId")
				: action.equals("resetPassword2") ? r.p("resetUserId") : r.p("logincode"));
		switch (action) {
			case "loginNew":
				return login();
			case "phoneRegisterVerifyCode":
			case "getVerifyCode":
				if (action.equals("getVerifyCode") == (byPhone(phone) == null)) {
					return fail(1, action.equals("getVerifyCode") ? "该手机号未注册" : "该手机号已注册");
				}
				st.codes.put(phone, code());
				System.out.println("Verification code for " + phone + ": " + st.codes.get(phone));
				return ok("验证码已发送至您的手机号", null);
			case "msisdnRegisterNew":
			case "msisdnRegister":
				String login = fresh ? r.p("lxdh") : plain(r.p("loginCode"));
				if (login.isEmpty() || st.users.containsKey(login) || fresh && byPhone(login) != null) {
					return fail(203, "该账号已存在");
				} else if (fresh ? !r.p("sjm").equals(st.codes.get(login))
						: !r.p("sjm").isEmpty() && !r.p("sjm").equals(st.codes.get(r.p("lxdh")))) {
					return fail(1, "短信验证码错误");
				}
				user = st.newUser(login);
				profile(user);
				set(user, "userStat", fresh ? "6" : "1", "wsxxbz", fresh ? "0" : "1", "mjfirst", "Y");
				st.completeUser(user);
				st.put("history", o("type", "ZCSJ"), login);
				return ok("注册成功", view(user));
			case "isExistUserInfos":
			case "isExistUserInfosByMjjh":
				boolean byMjjh = action.endsWith("Mjjh");
				return (byMjjh ? !users("mjjh", r.p("mjjh")).isEmpty() : user != null)
						? fail(1, byMjjh ? "该警号已注册" : "该账号已存在") : ok("该账号可以使用", null);
			case "approveQuery":
				String stat = str(user, "userStat");
				return user == null ? fail(213, "该账号未注册") : stat.equals("1") ? fail(208, "该账号正在审核中")
						: stat.equals("5") ? fail(1, "该账号审核未通过") : stat.equals("6") ? fail(203, "该账号已存在,请完善信息")
						: ok("该账号已审核通过", null);
			case "setNewPassword":
				user = byPhone(phone);
				if (user == null || !r.p("verifyCode").equals(st.codes.remove(phone))) {
					return fail(1, "验证码错误");
				}
				set(user, "password", plain(r.p("password")));
				return ok("修改成功", null);
			case "resetPassword":
			case "resetPassword2":
				if (user == null) {
					return fail(1, "用户不存在");
				} else if (action.equals("resetPassword")
						&& !str(user, "password").equals(plain(r.p("oldTicket")))) {
					return fail(1, "原密码错误");
				}
				String pw = plain(action.equals("resetPassword") ? r.p("newTicket") : r.p("password"));
				set(user, "password", pw.isEmpty() ? "123456" : pw);
				return ok("修改成功", null);
			case "changeNameIdcard":
			case "improveRegInfo":
			case "editUserInfo":
				if (user == null) {
					return fail(1, "用户不存在");
				} else if (action.equals("editUserInfo")) {
					if (!r.p("password").isEmpty() && !r.p("password").equals(str(user, "password"))) {
						return fail(1, "密码错误");
					}
					set(user, "lxdh", r.p("lxdh"), "email", plain(r.p("email")));
				} else if (action.equals("changeNameIdcard")) {
					set(user, "name", r.p("name"), "idCard", r.p("idCard"), "gmsfhm", r.p("idCard"), "token", r.p("token"),
							"mjfirst", "N");
				} else {
					profile(user);
					set(user, "userStat", "1", "wsxxbz", "1");
				}
				st.completeUser(user);
				return ok(action.equals("improveRegInfo") ? "提交成功" : "修改成功", view(user));
			default:
				return fail(1, "未知操作: " + action);
		}
	}

	private JsonObject login() {
		JsonObject user;
		if (!r.p("token").isEmpty() && r.p("password").isEmpty()) {
			user = first(users("token", r.p("token")));
		} else {
			boolean coded = r.p("jm").equals("true");
			String pw = plain(r.p("password"));
			user = st.users.get(coded ? String.valueOf(decode64(r.p("logincode"))) : r.p("logincode"));
			user = user != null && str(user, "password").equals(coded ? decode64(pw) : pw) ? user : null;
		}
		if (user == null) {
			return fail(1, "用户名或密码错误");
		}
		String login = str(user, "logincode");
		r.cookie = st.openSession(login);
		st.put("login", o("loginDate", Store.now(), "remark", r.p("loginRemark"), "loginId", login, "sessionId", r.cookie), login);
		st.put("history", o("type", "DLSJ"), login);
		String[] msgs = {"登录成功", "账号审核中", "登录成功", "账号已停用", "账号已注销", "账号审核未通过", "请完善信息"};
		int stat = toInt(str(user, "userStat"), 0);
		return ok(stat >= 0 && stat < msgs.length ? msgs[stat] : "登录成功", view(user));
	}

	/** Copies the registration fields of the request onto a user. */
	private void profile(JsonObject user) {
		r.params.forEach((k, v) -> {
			if (!List.of("action", "jm", "sjm", "logincode", "loginCode", "userId").contains(k)) {
				user.addProperty(k, plain(v));
			}
		});
		if (!str(user, "idCard").isEmpty()) {
			set(user, "gmsfhm", str(user, "idCard"));
		}
	}

	private JsonObject byPhone(String phone) {
		return phone.isEmpty() ? null : first(users("lxdh", phone));
	}

	private List<JsonObject> users(String field, String value) {
		return value.isEmpty() ? new ArrayList<>() : filter(new ArrayList<>(st.users.values()), map(field, value), "", true);
	}

	/** mobile/userInfo/* and mobile/wgyinfo/*: the police officer's view of the accounts. */
	private JsonObject userAdmin(String name) {
		JsonObject body = body();
		JsonObject me = st.users.get(me());
		switch (name) {
			case "userApprove": {
				JsonObject user = first(users("id", r.p("pkid")));
				if (user == null) {
					return fail(1, "用户不存在");
				}
				boolean yes = r.p("approve").equals("1");
				set(user, "userStat", yes ? "2" : "5");
				if (yes) {
					set(user, "sszrq", r.p("sszrq"), "zrqmjjh", r.p("zrqmjjh"), "zrqmjxm", str(me, "name"), "mjlxdh",
							str(me, "lxdh"));
				}
				st.completeUser(user);
				st.put("xx", o("xxbt", "账号审核结果", "xxnr", yes ? "您的账号已审核通过" : "您的账号审核未通过", "fssj", Store.now(),
						"sfyd", "N", "jsr", str(user, "logincode")), me());
				return ok(yes ? "审核通过" : "已驳回", null);
			}
			case "startOrStop": {
				int n = 0;
				for (String id : r.p("selections").split(",")) {
					JsonObject user = st.users.containsKey(id.trim()) ? st.users.get(id.trim()) : first(users("id", id.trim()));
					if (user != null) {
						set(user, "userStat", r.p("userState"));
						st.completeUser(user);
						n++;
					}
				}
				return n == 0 ? fail(1, "未找到所选用户") : ok("操作成功", null);
			}
			case "userEdit": {
				JsonObject user = st.users.containsKey(str(body, "loginCode")) ? st.users.get(str(body, "loginCode"))
						: first(users("id", str(body, "id")));
				if (user == null) {
					return fail(1, "用户不存在");
				}
				body.entrySet().forEach(e -> {
					if (e.getValue().isJsonPrimitive() && !List.of("id", "loginCode", "logincode", "password").contains(e.getKey())) {
						user.add(e.getKey(), e.getValue());
					}
				});
				st.completeUser(user);
				return ok("修改成功", null);
			}
			default:
				// userList (all accounts), queryMjwgyInfo / queryZsmjwgyInfo (grid workers of this officer), queryFreewgyInfo
				// a grid worker's colleagues are the workers of the same officer
				String mjjh = str(me, "yhlx").equals("01") ? str(me, "zrqmjjh") : str(me, "mjjh").isEmpty() ? me() : str(me, "mjjh");
				List<JsonObject> rows = new ArrayList<>();
				for (JsonObject u : st.users.values()) {
					boolean take = name.equals("userList") ? u != me : str(u, "yhlx").equals("01") && u != me
							&& (name.equals("queryFreewgyInfo") ? str(u, "zrqmjjh").isEmpty() : mjjh.equals(str(u, "zrqmjjh")));
					if (take) {
						rows.add(set(view(u), "zrqmjjh_droplb", str(u, "zrqmjxm"), "ssjd", str(u, "ssxzjd"), "ssjd_droplb", str(u, "ssxzjd_droplb"),
								"sszrqName", str(u, "sszrq_droplb")));
					}
				}
				JsonObject q = queryCon();
				return page(filter(rows, filters(q, "fsr"), freeText(q), false));
		}
	}

	// ---- dictionaries and addresses -----------------------------------------------------------------------------

	/** A dictionary of the data file (filter: parent code, own code or part of the label); cars and staff of a unit. */
	private JsonObject dictionary() {
		String name = r.p("dropname");
		String filter = r.p("filter");
		JsonArray list = new JsonArray();
		if (name.equals("DROP_JYXX_CLBH") || name.equals("DROP_JYXX_YGBH")) {
			boolean cars = name.endsWith("CLBH");
			for (JsonObject rec : st.rows(cars ? "wp/qczlclqk" : "rk/cyry")) {
				if (filter.isEmpty() || str(rec, cars ? "qczlyId" : "zagldwbm").equals(filter)) {
					String label = str(rec, cars ? "ph" : "xm");
					list.add(o("paramCode", str(rec, cars ? "clbh" : "rkbm"), "paramValue", label, "name", label, "filter", filter));
				}
			}
		} else if (st.dicts.containsKey(name)) {
			List<JsonObject> all = st.dicts.get(name);
			List<JsonObject> hit = new ArrayList<>();
			boolean parent = all.stream().anyMatch(e -> str(e, "filter").equals(filter));
			for (JsonObject e : all) {
				if (filter.isEmpty() || str(e, "filter").equals(filter) || !parent && (str(e, "paramCode").equalsIgnoreCase(filter)
						|| str(e, "paramValue").contains(filter))) {
					hit.add(e);
				}
			}
			(hit.isEmpty() && all.stream().allMatch(e -> str(e, "filter").isEmpty()) ? all : hit).forEach(list::add);
		} else {
			return fail(1, "无此字典: " + name);
		}
		JsonObject o = ok("", null);
		o.add("list", list);
		return o;
	}

	/** Declared addresses as replied: the code (dzbm) is the record's id; review result shjg 0 pending, 1 passed. */
	private Object declared(Object reply) {
		JsonObject o = (JsonObject) reply;
		List<JsonElement> rows = new ArrayList<>();
		if (o.has("list")) {
			o.getAsJsonArray("list").forEach(rows::add);
		}
		if (o.has("obj") && o.get("obj").isJsonObject()) {
			rows.add(o.get("obj"));
		}
		for (JsonElement e : rows) {
			JsonObject d = e.getAsJsonObject();
			String shjg = str(d, "shjg").isEmpty() ? "0" : str(d, "shjg");
			set(d, "dzbm", str(d, "id"), "shjg", shjg, "shjg_droplabel", shjg.equals("0") ? "审核中" : shjg.equals("1") ? "已通过" : "未通过",
					"dzyt_droplabel", st.label("SQJW.BZDZ_DZYT", str(d, "dzxs")), "jzwfwsx_droplabel",
					st.label("SQJW_BZDZ_JZWFWSX", str(d, "jzwfwsx")), "dzsx_droplabel", st.label("SQJW_BZDZ_DZSX", str(d, "dzsx")),
					"wtgyy", str(d, "wtgyy"));
		}
		return o;
	}

	/**
	 * zhiGaoDian/getKsxxDetail: what is kept of a room seen from high points (ksxx: bq, the tags "a;b;"), with the
	 * tags to choose from: the high points kept (zgdbqList) and the tags of SQJW_ZGDGL_JCBQ (jcbqList), selected Y when
	 * the room's bq holds them.
	 */
	private JsonObject visibility() {
		JsonObject rec = find(st.rows("zhiGaoDian/ksxx"), "dzbm", r.p("dzbm"));
		JsonObject room = st.addresses.get(r.p("dzbm"));
		JsonObject obj = replied("zhiGaoDian/ksxx", set(rec == null ? o("dzbm", r.p("dzbm")) : view(rec), "fjh",
				str(room, "fjh"), "fjhhz", str(room, "fjhhz")));
		List<String> chosen = List.of(str(rec, "bq").split(";"));
		List<String> names = new ArrayList<>();
		st.rows("zhiGaoDian/").forEach(z -> names.add(str(z, "jzwmc")));
		for (String list : new String[] {"zgdbqList", "jcbqList"}) {
			JsonArray tags = new JsonArray();
			if (list.equals("jcbqList")) {
				names.clear();
				st.dicts.getOrDefault("SQJW_ZGDGL_JCBQ", new ArrayList<>()).forEach(e -> names.add(str(e, "paramValue")));
			}
			for (String n : names) {
				tags.add(o("value", n, "filter", list, "selected", chosen.contains(n) ? "Y" : "N"));
			}
			obj.add(list, tags);
		}
		return ok("", obj);
	}

	/** Standard addresses: streets of a station / zone / district, door numbers of a street, children of a code. */
	private JsonObject address(String name) {
		if (name.equals("fwByBzdzUsed")) {
			JsonObject house = find(st.rows("fw/fw"), "dzbm", r.p("dzbm"));
			return house == null ? fail(1, "该地址未被使用") : ok("", set(view(house), "name", str(house, "fzXm")));
		}
		String search = BackendServer.urlDecode(str(queryCon(), "addressName"));
		for (String k : new String[] {"dzmc", "mphSearch", "lphSearch", "dyhSearch", "fjhSearch", "searchKey"}) {
			search = r.p(k).isEmpty() ? search : plain(r.p(k));
		}
		String pcs = r.p("sspcs").isEmpty() ? str(st.users.get(me()), "sspcs") : r.p("sspcs");
		// the building table's level (addSchObj 2 door ... 5 room) and 已标注 (fwzt 1, a house on the address) or 未标注 (0)
		String kind = str(queryCon(), "addSchObj");
		String fwzt = str(queryCon(), "fwzt");
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject a : st.addresses.values()) {
			String level = str(a, "level");
			boolean take;
			switch (name) {
				case "getJlxListByXzq":
					take = level.equals("jlx") && (str(a, "pcs").equals(r.p("pcsdm")) || str(a, "zrq").equals(r.p("zrqdm"))
							|| str(a, "xzq").equals(r.p("xzqdm")));
					break;
				case "getMphList":
					take = str(a, "parent").equals(r.p("jlxCode"));
					break;
				case "getLhList":
					take = str(a, "parent").equals(r.p("mphCode"));
					break;
				case "getSjdzList":
					// the upper addresses of a unit (dzxxcd 4) or household (5) form: the level above, buildings or units
					take = str(a, "pcs").equals(r.p("pcscode")) && (r.p("dzxxcd").isEmpty() || str(a, "dzxxcd").equals("" + (toInt(r.p("dzxxcd"), 0) - 1)));
					break;
				default:
					// api/dz/query.do and zhiGaoDianDz/getList (the buildings a high point may stand on): door numbers and
					// buildings of a station or zone; bzdzManage/getAddressManageList: its addresses of every level below the
					// streets, or of the level the building table asks for
					take = (kind.isEmpty() ? level.matches(name.equals("getAddressManageList") ? "mph|lph|4|5" : "mph|lph")
							: str(a, "dzxxcd").equals(kind))
							&& (pcs.isEmpty() || str(a, "pcs").equals(pcs))
							&& (r.p("sszrq").isEmpty() || str(a, "zrq").equals(r.p("sszrq")));
			}
			take = take && (search.isEmpty() || str(a, "qdzmc").contains(search));
			JsonObject house = take ? find(st.rows("fw/fw"), "dzbm", str(a, "dm")) : null;
			if (take && (fwzt.isEmpty() || fwzt.equals(house == null ? "0" : "1"))) {
				// a house on the address both uses it (the pickers' used) and marks it (the building table's bzflg)
				String housed = house == null ? "N" : "Y";
				JsonObject v = set(a.deepCopy(), "used", housed, "ywlsh", house == null ? "" : str(house, "id"),
						"islph", level.equals("lph") ? "1" : "0", "mlphz", str(a, "mc"), "jwqmc", st.label("ORG.SQJW_SSZRQ", str(a, "zrq")),
						// the building table's type (2 door, 3 building, 4 unit, 5 room) and the house's 使用形式
						"dzlx", str(a, "dzxxcd"), "fwsxLab", st.label("SQJW_SYXS", str(house, "syxs")), "bzflg", housed);
				v.addProperty("mlph", toInt(str(a, "mc").replaceAll("\\D", ""), 0));
				if (name.equals("getSjdzList")) {
					// the street, door, building, unit and room numbers above and of the address, 0 where it has none
					set(v, "lph", "0", "dyh", "0", "fjh", "0", "xzqdm", str(a, "xzq"), "xzqmc", st.label("SQJW_SSXQ", str(a, "xzq")));
					Map<String, String> keys = map("mph", "mlph", "lph", "lph", "4", "dyh", "5", "fjh");
					for (JsonObject p = a; p != null; p = st.addresses.get(str(p, "parent"))) {
						String key = keys.get(str(p, "level"));
						String mc = str(p, "mc");
						if (str(p, "level").equals("jlx")) {
							set(v, "jlxdm", str(p, "dm"), "jlxmc", mc);
						} else if (key != null) {
							set(v, key, mc.replaceAll("\\D", ""), key.equals("mlph") ? "mlphz" : key + "hz", mc.replaceAll("\\d", ""));
						}
					}
				}
				rows.add(v);
			}
		}
		JsonObject reply = page(rows);
		if (name.equals("getAddressManageList")) {
			// the building table's list: one entry whose resultlist holds the page
			JsonObject one = new JsonObject();
			one.add("resultlist", reply.remove("list"));
			JsonArray list = new JsonArray();
			list.add(one);
			reply.add("list", list);
		}
		return reply;
	}

	/** mobile/xqbj: the units and rooms of a building, with the houses, units and people kept at each room. */
	private JsonObject buildingMap() {
		// a unit's code opens its building at the unit, a room's at the room's unit (listed first, as the app lights the first);
		// a door's holds the units of its buildings
		String at = !r.p("dzbm").isEmpty() ? r.p("dzbm") : r.p("dyhdzbm");
		String level = str(st.addresses.get(at), "level");
		String unitCode = level.equals("5") ? str(st.addresses.get(at), "parent") : level.equals("4") ? at : "";
		String building = unitCode.isEmpty() ? at : str(st.addresses.get(unitCode), "parent");
		String top = str(st.addresses.get(building), "qdzmc");
		JsonArray units = new JsonArray();
		for (JsonObject a : st.addresses.values()) {
			if (str(a, "level").equals("4") && (str(a, "parent").equals(building)
					|| str(st.addresses.get(str(a, "parent")), "parent").equals(building))) {
				units.asList().add(str(a, "dm").equals(unitCode) ? 0 : units.size(),
						o("dyh", str(a, "mc"), "dyhdzbm", str(a, "dm"), "bmjc", str(a, "qdzmc").substring(top.length())));
				unitCode = unitCode.isEmpty() ? str(a, "dm") : unitCode;
			}
		}
		Map<String, JsonArray> floors = new TreeMap<>((x, y) -> toInt(y, 0) - toInt(x, 0));
		// rooms seen from a high point (zhiGaoDian/ksxx): their number, windows, balconies and floors
		int[] seenCounts = new int[3];
		int[] people = new int[2];
		java.util.TreeSet<Integer> seenFloors = new java.util.TreeSet<>();
		for (JsonObject a : st.addresses.values()) {
			if (unitCode.isEmpty() || !str(a, "parent").equals(unitCode)) {
				continue;
			}
			String code = str(a, "dm");
			JsonObject house = find(st.rows("fw/fw"), "dzbm", code);
			JsonObject unit = find(st.rows("dw/dwxx"), "dwdzDzbm", code);
			JsonObject seen = find(st.rows("zhiGaoDian/ksxx"), "dzbm", code);
			if (seen != null) {
				seenFloors.add(toInt(str(a, "lc"), 0));
				seenCounts[0]++;
				seenCounts[1] += toInt(str(seen, "kscs"), 0);
				seenCounts[2] += toInt(str(seen, "ksyts"), 0);
			}
			JsonObject fw = o("dzbm", code, "dzmc", str(a, "qdzmc"), "fjh", str(a, "fjh"), "kscs", str(seen, "kscs"), "ksyts",
					str(seen, "ksyts"), "ksbq", str(seen, "bq"), "exsitfw",
					house != null || unit != null ? "Y" : "N", "xszt", house != null ? "110" : str(unit, "dwlxdm"),
					"ywlsh", str(house, "id"), "zagldwbm", str(unit, "id"));
			int[] counts = new int[4];
			for (JsonObject p : house == null ? new ArrayList<JsonObject>() : st.rows("rk/syrk")) {
				if (str(p, "glfw").equals(str(house, "id")) || str(p, "xjzdDzbm").equals(code)) {
					String kind = str(p, "syrkgllbdm");
					counts[kind.equals("12") ? 1 : kind.equals("20") ? 2 : 0]++;
					counts[3] += str(p, "sfzdry").equals("1") ? 1 : 0;
				}
			}
			people[0] += counts[1];
			people[1] += counts[3];
			String[] names = {"jzrksl", "ldrksl", "jwrksl", "zdrksl"};
			for (int i = 0; i < 4; i++) {
				fw.addProperty(names[i], counts[i]);
			}
			floors.computeIfAbsent(str(a, "lc"), k -> new JsonArray()).add(fw);
		}
		JsonArray above = new JsonArray();
		floors.forEach((floor, rooms) -> {
			JsonObject f = o("dscs", floor);
			f.add("lcfjlist", rooms);
			above.add(f);
		});
		JsonObject obj = o("dylist", units.toString(), "dslclist", above.toString(), "dxlclist", "[]", "mtlclist", "[]",
				"hsAll", "" + floors.values().stream().mapToInt(JsonArray::size).sum(), "ryAll", "" + st.table("rk/syrk").size(),
				"dslcldrkAllsl", "" + people[0], "dslczdrkAllsl", "" + people[1], "kshsAll", "" + seenCounts[0], "kscsAll",
				"" + seenCounts[1], "ksytsAll", "" + seenCounts[2], "kscsxx", seenFloors.isEmpty() ? "" : "" + seenFloors.first(),
				"kscssx", seenFloors.isEmpty() ? "" : "" + seenFloors.last());
		JsonObject o = ok("", obj);
		JsonArray list = new JsonArray();
		for (String k : new String[] {"dslclist", "dxlclist", "mtlclist", "dylist"}) {
			list.add(o(k, str(obj, k)));
		}
		o.add("list", list);
		return o;
	}

	// ---- photos -------------------------------------------------------------------------------------------------

	private String photoIds(String relationId) {
		StringBuilder ids = new StringBuilder();
		for (JsonObject p : st.photos.values()) {
			if (!relationId.isEmpty() && str(p, "relationId").equals(relationId)) {
				ids.append(ids.length() == 0 ? "" : ",").append(str(p, "pkid"));
			}
		}
		return ids.toString();
	}

	/** zp/add.do keeps the photos of jsonstr [{fileName, type, affix: Base64}] and of file parts; zp/logoff.do drops one. */
	private JsonObject photoAction(String name) {
		if (name.equals("logoff")) {
			st.photoBytes.remove(r.p("pkid"));
			return st.photos.remove(r.p("pkid")) == null ? fail(1, "附件不存在") : ok("删除成功", null);
		}
		List<String> ids = new ArrayList<>();
		JsonElement files = json(r.p("jsonstr"));
		for (JsonElement f : files != null && files.isJsonArray() ? files.getAsJsonArray() : new JsonArray()) {
			String affix = str(f.getAsJsonObject(), "affix").replaceAll("\\s", "").replace('-', '+').replace('_', '/');
			ids.add(keepPhoto(str(f.getAsJsonObject(), "fileName"), str(f.getAsJsonObject(), "type"),
					Base64.getMimeDecoder().decode(affix)));
		}
		r.files.forEach((k, bytes) -> ids.add(keepPhoto(k, "image/png", bytes)));
		return ok("上传成功", String.join(",", ids));
	}

	private String keepPhoto(String fileName, String type, byte[] bytes) {
		String id = st.newId();
		st.photos.put(id, o("pkid", id, "relationId", r.p("relationId"), "fileName", fileName, "type",
				type.isEmpty() ? "image/png" : type, "txlb", r.p("txlb"), "zjhm", r.p("zjhm"), "userId", me()));
		st.photoBytes.put(id, bytes);
		return id;
	}

	/** queryOne.do / queryThumbnail.do?size=: the photo, scaled to size pixels wide for a thumbnail. */
	private Binary photo(boolean thumbnail) {
		byte[] bytes = st.photoBytes.get(r.p("pkid"));
		int size = toInt(r.p("size"), 200);
		if (bytes != null && thumbnail) {
			try {
				BufferedImage img = javax.imageio.ImageIO.read(new ByteArrayInputStream(bytes));
				if (img != null && img.getWidth() > size) {
					int h = Math.max(1, img.getHeight() * size / img.getWidth());
					BufferedImage small = new BufferedImage(size, h, BufferedImage.TYPE_INT_RGB);
					Graphics2D g = small.createGraphics();
					g.drawImage(img, 0, 0, size, h, null);
					g.dispose();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					javax.imageio.ImageIO.write(small, "png", out);
					return new Binary(out.toByteArray(), "image/png");
				}
			} catch (Exception | LinkageError e) {
				// no image support in this JVM: the photo serves as its own thumbnail
			}
		}
		return new Binary(bytes, bytes == null ? "image/png" : str(st.photos.get(r.p("pkid")), "type"));
	}

	/** drs/zpbd: the people kept with a photo that is the same picture as the one sent. */
	private JsonObject faceCompare() {
		String sent = r.p("zp").replaceAll("\\s", "");
		JsonArray found = new JsonArray();
		for (JsonObject p : st.photos.values()) {
			String b64 = Base64.getEncoder().encodeToString(st.photoBytes.get(str(p, "pkid")));
			for (String entity : new String[] {"rk/syrk", "rk/cyry", "rk/jwry"}) {
				JsonObject person = st.table(entity).get(str(p, "relationId"));
				if (person != null && b64.equals(sent)) {
					found.add(o("sfzh", str(person, "gmsfhm").isEmpty() ? str(person, "zjhm") : str(person, "gmsfhm"), "xm",
							str(person, "xm"), "xb", st.label("SQJW_XB", str(person, "xbdm")), "mz", st.label("SQJW_MZ",
							str(person, "mzdm")), "csnf", str(person, "csrq"),
							"xp", b64, "xsd", "100"));
				}
			}
		}
		return ok(found.size() == 0 ? "未比对到人员" : "", found);
	}

	// ---- app: version, download, crash log, position; help page ---------------------------------------------------

	private Object appAction(String name) {
		if (name.equals("getAppVersion")) {
			return ok("", st.version);
		} else if (name.equals("downloadApp")) {
			// the package file of the version on offer, named (file) beside it in the data file
			return new Binary(r.p("id").equals(str(st.version, "id")) ? st.read(str(st.version, "file")) : null,
					"application/vnd.android.package-archive");
		}
		// upload2 (a crash log), saveDwxx (the position after log-in)
		JsonObject rec = new JsonObject();
		r.params.forEach(rec::addProperty);
		r.files.forEach((k, bytes) -> rec.addProperty(k, new String(bytes, StandardCharsets.UTF_8)));
		return ok("上传成功", st.put("uploadApk/" + name, rec, me()));
	}

	/** The system help page: the help texts kept through help/saveHelp.do. */
	private String helpPage() {
		StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>系统帮助</title></head><body>");
		for (JsonObject h : st.rows("help/help")) {
			html.append("<h3>").append(str(h, "xmmc")).append("</h3><p>").append(str(h, "nr")).append("</p>");
		}
		return html.append("</body></html>").toString();
	}

	// ---- tasks: kept as "rw" records (xxycl 0 new, 1 published, 2 claimed, 3 done) --------------------------------

	private JsonObject task(String name) {
		JsonObject body = body();
		String xxid = !r.p("xxId").isEmpty() ? r.p("xxId") : !r.p("rwId").isEmpty() ? r.p("rwId") : !r.p("ztid").isEmpty()
				? r.p("ztid") : !str(body, "ztid").isEmpty() ? str(body, "ztid") : r.p("id");
		JsonObject t = r.p("slId").isEmpty() ? st.table("rw").get(xxid) : find(st.rows("rw"), "slid", r.p("slId"));
		String now = Store.now();
		String[] done = {"fbrw", "发布成功！", "applyrw", "申领成功", "relayrw", "转发成功", "finishrw",
				"提交任务成功", "finishrwMjqy", "提交任务成功", "dealwgyrw", "提交任务成功"};
		if (name.equals("addJfpfXx")) {
			// a new task of this officer (title, content, points rwfz, assignee slr), or the changes of one (id)
			JsonObject old = st.table("rw").get(str(body, "id"));
			if (old == null) {
				return ok("保存成功", st.put("rw", set(body, "fsr", me(), "sffb", "N", "xxycl", "0"), me()));
			}
			body.entrySet().forEach(e -> old.add(e.getKey(), e.getValue()));
			return ok("保存成功", str(old, "xxid"));
		}
		for (int i = 0; i < done.length; i += 2) {
			if (!done[i].equals(name)) {
				continue;
			} else if (t == null || name.equals("applyrw") && !str(t, "slr").isEmpty()) {
				return fail(1, t == null ? "任务不存在" : "该任务已被申领");
			} else if (name.equals("fbrw")) {
				// a task assigned when it was made (slr) goes to that grid worker as if claimed
				set(t, "sffb", "Y", "fssj", now, "xxycl", str(t, "slr").isEmpty() ? "1" : "2");
				if (!str(t, "slr").isEmpty()) {
					set(t, "slid", st.newId(), "slsj", now);
				}
			} else if (name.equals("applyrw")) {
				set(t, "slr", me(), "slid", st.newId(), "slsj", now, "xxycl", "2");
				history("RWLQ");
			} else if (name.equals("relayrw")) {
				set(t, "zlrzh", str(t, "slr"), "slr", r.p("zfrzh"));
			} else {
				set(t, "xxycl", "3", "rwcljg", "Y", "clsj", now, "rwwcsj", now, "mjqysfwc", r.p("sfwc"));
			}
			return ok(done[i + 1], str(t, "xxid"));
		}
		switch (name) {
			case "querytaskdetail":
				if (t == null) {
					return fail(1, "任务不存在");
				}
				String handled = str(t, "xxycl").equals("3") ? "Y" : "N";
				JsonArray handlers = new JsonArray();
				if (!str(t, "slr").isEmpty()) {
					handlers.add(o("id", str(t, "slid"), "slr", str(t, "slr"), "slsj", str(t, "slsj"), "clsj", str(t, "clsj"),
							"sfycl", handled));
				}
				JsonObject detail = set(view(t), "sfycl", str(t, "xxycl"));
				detail.add("slrlb", handlers);
				return ok("", detail);
			case "addPlxx":
				JsonObject c = set(body.deepCopy(), "plrzh", me(), "plsj", now, "name", str(st.users.get(me()), "name"));
				set(c, "xxid", !str(body, "xxid").isEmpty() ? str(body, "xxid") : xxid);
				return ok("评论成功", st.put("rw/pl", c, me()));
			case "getPlxx":
				return page(filter(st.rows("rw/pl"), map("xxid", xxid), "", true));
			case "getRwCjxxList":
			case "rwtj":
				// records collected for a task (ssrwbh): counted by family, or listed for one family (type); each family
				// that a form links to a task is named as its screens title it
				String task = r.p("ssrwbh").isEmpty() ? xxid : r.p("ssrwbh");
				Map<String, String> kinds = map("fw/fw", "实有房屋", "rk/syrk", "实有人口", "rk/jwry", "境外人员", "dw/dwxx",
						"场所", "ssp/sjsw", "随手拍", "wp/xfs", "消防栓", "wp/jktt", "监控探头", "wp/gzqj", "管制器具信息", "wp/atm",
						"取款机信息", "wp/qczlclqk", "车辆信息", "wp/cdddc", "充电电动车信息", "wp/dog", "犬只信息", "wp/led",
						"LED大屏幕信息", "wp/dmxfxw", "低慢小飞行物信息", "wp/mqg", "煤气罐信息", "wp/xg", "信鸽信息", "wp/szy",
						"散装油信息", "wp/wbwp", "危险爆炸物品信息", "collectionManage/gcjz", "建筑信息", "collectionManage/sqxfz",
						"社区消防站信息", "collectionManage/trsy", "天然水源信息", "collectionManage/xfzddw", "消防重点单位信息",
						"collectionManage/xfzdzd", "消防中队驻地信息", "collectionManage/xhsxx", "消火栓信息");
				List<JsonObject> rows = new ArrayList<>();
				st.tables.forEach((entity, table) -> {
					List<JsonObject> hits = filter(new ArrayList<>(table.values()), map("ssrwbh", task), "", true);
					String kind = kinds.getOrDefault(entity, entity);
					if (task.isEmpty() || hits.isEmpty()) {
						return;
					} else if (name.equals("rwtj")) {
						rows.add(o("type", entity, "lxmc", kind, "num", "" + hits.size()));
					} else if (r.p("type").isEmpty() || r.p("type").equals(entity)) {
						for (JsonObject rec : hits) {
							String mc = "";
							for (String k : new String[] {"xxbt", "title", "dzmc", "dzQhnxxdz", "xm", "dwmc"}) {
								mc = mc.isEmpty() ? str(rec, k) : mc;
							}
							rows.add(set(view(rec), "lxmc", kind, "mc", mc, "type", entity));
						}
					}
				});
				return page(rows);
			default:
				// queryRwList (slr, xxycl; without slr the published tasks nobody claimed), querymjRwList (fsr, sffb),
				// querywgrRwList (rwcljg, fpryzh), queryThzfList (tasks forwarded by this user)
				JsonObject q = queryCon();
				Map<String, String> f = filters(q, "id", "xxId");
				if (name.equals("queryThzfList")) {
					f.put("zlrzh", me());
				}
				boolean open = name.equals("queryRwList") && r.p("slr").isEmpty();
				List<JsonObject> tasks = new ArrayList<>();
				for (JsonObject rec : filter(st.rows("rw"), f, freeText(q), true)) {
					if (!open || str(rec, "sffb").equals("Y") && str(rec, "slr").isEmpty()) {
						tasks.add(set(view(rec), "xxycl_droplb", new String[] {"未发布", "待申领", "处理中", "已完成"}[Math.min(3,
								toInt(str(rec, "xxycl"), 0))], "zprXm", str(st.users.get(str(rec, "fsr")), "name"), "zpsj",
								str(rec, "fssj")));
					}
				}
				return page(tasks);
		}
	}

	// ---- statistics ---------------------------------------------------------------------------------------------

	/** Counts of kept records: grtj by the user, qyyztj by the unit, tj by region (groupCode) and type. */
	private JsonObject statistics(String name) {
		String me = me();
		if (name.equals("tj")) {
			String entity = map("SYRK", "rk/syrk", "SYFW", "fw/fw", "XFS", "wp/xfs", "JKTT", "wp/jktt", "DWXX", "dw/dwxx")
					.getOrDefault(r.p("type"), "rk/syrk");
			String group = r.p("groupCode").isEmpty() ? "370200" : r.p("groupCode");
			String groupName = group;
			JsonArray list = new JsonArray();
			int total = 0;
			String[][] levels = {{"SQJW_SSXQ", "ssxq"}, {"ORG.SQJW_SSPCS", "sspcs"}, {"ORG.SQJW_SSZRQ", "sszrq"}};
			for (String[] level : levels) {
				groupName = st.label(level[0], groupName);
				for (JsonObject e : st.dicts.get(level[0])) {
					if (str(e, "filter").equals(group)) {
						int n = filter(st.rows(entity), map(level[1], str(e, "paramCode")), "", true).size();
						list.add(o("dm", str(e, "paramCode"), "mc", str(e, "paramValue"), "num", "" + n));
						total += n;
					}
				}
			}
			if (list.size() == 0) {
				// a region without sub-regions (a zone) counts the records it holds itself
				for (String[] level : levels) {
					total += filter(st.rows(entity), map(level[1], group), "", true).size();
				}
			}
			JsonObject obj = o("dm", group, "mc", group.equals("370200") ? "青岛市" : groupName, "num", "" + total);
			obj.add("list", list);
			return ok("", obj);
		}
		String[] rows = name.equals("qyyztj") ? new String[] {"交易信息", "jy/jyxx", "从业人员", "rk/cyry", "随手拍", "ssp/sjsw"}
				: new String[] {"实有房屋", "fw/fw", "实有人口", "rk/syrk", "场所采集", "dw/dwxx", "辖区境外人员", "rk/jwry", "消防栓",
						"wp/xfs", "监控探头", "wp/jktt", "随手拍", "ssp/sjsw"};
		String unit = r.p("zagldwbm");
		List<JsonObject> out = new ArrayList<>();
		for (int i = 0; i < rows.length; i += 2) {
			int n = 0;
			for (JsonObject rec : st.table(rows[i + 1]).values()) {
				// a unit's trades as its trade list holds them
				n += me.equals(str(rec, "cjzh")) || !unit.isEmpty() && (unit.equals(rows[i + 1].equals("jy/jyxx") ? owner(rec)
						: str(rec, "zagldwbm")) || unit.equals(str(rec, "dwbm"))) ? 1 : 0;
			}
			out.add(o("name", rows[i], "number", "" + n));
		}
		return page(out);
	}

	// ---- personal centre: experience, titles, history, messages, points mall -------------------------------------

	/** Experience counts from the history: 1 a log-in, 2 a snap, 5 a record, 10 a task; points are experience spent. */
	private JsonObject personal(String name) {
		String me = r.p("userId").isEmpty() ? me() : r.p("userId");
		int[] n = new int[4];
		int today = 0;
		for (JsonObject h : filter(st.rows("history"), map("cjzh", me), "", true)) {
			String type = str(h, "type");
			n[type.equals("DLSJ") ? 0 : type.equals("RWLQ") ? 3 : 2]++;
			today += str(h, "cjsj").startsWith(Store.now().substring(0, 10)) ? 1 : 0;
		}
		n[1] = filter(st.rows("ssp/sjsw"), map("cjzh", me), "", true).size();
		n[2] = Math.max(0, n[2] - n[1]);
		int jyz = n[0] + 2 * n[1] + 5 * n[2] + 10 * n[3];
		switch (name) {
			case "queryGrzxJyz":
				int spent = 0;
				for (JsonObject x : filter(st.rows("jfdh"), map("cjzh", me), "", true)) {
					spent += toInt(str(x, "hddhjf"), 0);
				}
				return ok("", o("jyz", "" + jyz, "jfz", "" + (jyz - spent), "dj", "" + (1 + jyz / 100), "todayJyz", "" + today,
						"jyz_dl", "" + n[0], "jyz_ssp", "" + 2 * n[1], "jyz_cj", "" + 5 * n[2], "jyz_rw", "" + 10 * n[3]));
			case "queryGrzxRych":
				// badges (MyAchievement's codes) by three levels of a count: log-ins, records of a family, tasks, today's work
				String[] families = {"DL", "", "CR", "rk/syrk", "CD", "dw/dwxx", "CT", "wp/jktt", "CF", "fw/fw", "CY", "rk/cyry",
						"CRW", "", "CC", ""};
				int[][] levels = {{1, 7, 30}, {1, 50, 100}, {1, 50, 100}, {1, 50, 100}, {1, 50, 100}, {10, 50, 100}, {2, 5, 20},
						{20, 50, 100}};
				List<JsonObject> rows = new ArrayList<>();
				for (int i = 0; i < families.length; i += 2) {
					int count = i == 0 ? n[0] : i == 12 ? n[3] : i == 14 ? today
							: filter(st.rows(families[i + 1]), map("cjzh", me), "", true).size();
					for (int l = 0; l < 3; l++) {
						if (count >= levels[i / 2][l]) {
							rows.add(o("rychbh", families[i] + "0" + (l + 1), "rychsj", Store.now()));
						}
					}
				}
				return page(rows);
			case "setShowOneRych":
				JsonObject user = st.users.get(me);
				// the log-in reply and this one give the title's name (SQJW_RYCH), as the personal centre shows it
				return user == null ? fail(1, "用户不存在")
						: ok("设置成功", set(user, "rych", st.label("SQJW_RYCH", r.p("rych"))).get("rych"));
			case "queryOperatorHistory":
				return page(filter(st.rows("history"), map("cjzh", me), "", true));
			default:
				// login/getHistoryRecord
				return page(filter(st.rows("login"), map("loginId", me), "", true));
		}
	}

	/** System messages of the user (xx/showXttx); readXttx marks one read. */
	private JsonObject messages(String name) {
		if (name.equals("readXttx")) {
			JsonObject m = st.table("xx").get(r.p("xxbh"));
			return m == null ? fail(1, "消息不存在") : ok("", set(m, "sfyd", "Y").get("id"));
		}
		return page(filter(st.rows("xx"), map("jsr", me()), "", true));
	}

	/** Points mall: events and items of the data file, exchanges kept as "jfdh" records. */
	private JsonObject mall(String name) {
		switch (name) {
			case "getCurrentTime":
				return ok("", Store.now());
			case "jfdhList":
				return page(new ArrayList<>(st.events.values()));
			case "jfdhDetail":
				JsonObject event = st.events.get(r.p("dhId"));
				if (event == null) {
					return fail(1, "活动不存在");
				}
				JsonArray items = new JsonArray();
				for (JsonObject item : filter(new ArrayList<>(st.eventItems.values()), map("hdid", r.p("dhId")), "", true)) {
					JsonObject mine = find(st.rows("jfdh"), "cjzh", me(), "hdwpid", str(item, "hdwpid"));
					items.add(set(item.deepCopy(), "ywlsh", str(item, "hdwpid"), "wpfj", "", "hddhm", str(mine, "hddhm")));
				}
				JsonObject obj = event.deepCopy();
				obj.add("wplb", items);
				return ok("", obj);
			default:
				// jfdh: exchange points for an item (dhId names the item, or its event)
				JsonObject item = st.eventItems.containsKey(r.p("dhId")) ? st.eventItems.get(r.p("dhId"))
						: find(new ArrayList<>(st.eventItems.values()), "hdid", r.p("dhId"));
				JsonObject ev = st.events.get(str(item, "hdid"));
				String now = Store.now();
				if (ev == null || now.compareTo(str(ev, "beginTime")) < 0 || now.compareTo(str(ev, "endTime")) > 0) {
					return fail(1, "活动已过期");
				}
				int left = toInt(str(item, "hdsl"), 0) - toInt(str(item, "dhcgsl"), 0);
				if (left <= 0 || toInt(str(personal("queryGrzxJyz").getAsJsonObject("obj"), "jfz"), 0) < toInt(str(item, "hddhjf"), 0)) {
					return fail(1, left <= 0 ? "礼品已兑完" : "积分不足");
				}
				set(item, "dhcgsl", "" + (toInt(str(item, "dhcgsl"), 0) + 1));
				String redeem = code();
				st.put("jfdh", o("hdwpid", str(item, "hdwpid"), "hddhjf", str(item, "hddhjf"), "hddhm", redeem), me());
				return ok("兑换成功", redeem);
		}
	}
}
