/*
 * Holds the same device record fields as ListdevBean, without clickTime or Parcel support, and
 * orders records by updateTime alone. compareTo reads only updateTime, so an ascending sort of
 * these records puts the smallest updateTime first. The nested ExtInfoBean, GeoBean and
 * ExtStatusBean are distinct classes from ListdevBean's nested ones even though they share names
 * and fields. An instance of one therefore cannot be stored in the other's fields, and values have
 * to be carried across one accessor at a time.
 */
package com.calrelia.a30809.goodu.bean.home;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * Ordering uses only updateTime, so two different devices with equal updateTime compare as 0.
 * equals is not overridden here, so they are still unequal objects. A TreeSet or TreeMap relying
 * on this ordering would keep just one of them.
 */
public class ListdevBean1 implements Comparable<ListdevBean1>{

    private String id;
    private String mac;
    private String owner;
    private int nwkType;
    private String name;
    private int type;
    private int model;
    private int svrType;
    /**
     * Refers to this file's own nested ExtInfoBean, not ListdevBean.ExtInfoBean.
     */
    private ExtInfoBean extInfo;
    private int nwkStatus;
    private int powStatus;
    /**
     * This is the one field compareTo reads. Changing it through setUpdateTime while the object
     * sits in a sorted collection leaves that collection's order stale until it is sorted again.
     */
    private long updateTime;
    private long authTime;
    private long onlineTime;
    private long offlineTime;
    private String fmv;
    /**
     * Refers to this file's own nested ExtStatusBean. The list is null until setExtStatus is
     * called.
     */
    private List<ExtStatusBean> extStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public int getNwkType() {
        return nwkType;
    }

    public void setNwkType(int nwkType) {
        this.nwkType = nwkType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public int getSvrType() {
        return svrType;
    }

    public void setSvrType(int svrType) {
        this.svrType = svrType;
    }

    public ExtInfoBean getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(ExtInfoBean extInfo) {
        this.extInfo = extInfo;
    }

    public int getNwkStatus() {
        return nwkStatus;
    }

    public void setNwkStatus(int nwkStatus) {
        this.nwkStatus = nwkStatus;
    }

    public int getPowStatus() {
        return powStatus;
    }

    public void setPowStatus(int powStatus) {
        this.powStatus = powStatus;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getAuthTime() {
        return authTime;
    }

    public void setAuthTime(long authTime) {
        this.authTime = authTime;
    }

    public long getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(long onlineTime) {
        this.onlineTime = onlineTime;
    }

    public long getOfflineTime() {
        return offlineTime;
    }

    public void setOfflineTime(long offlineTime) {
        this.offlineTime = offlineTime;
    }

    public String getFmv() {
        return fmv;
    }

    public void setFmv(String fmv) {
        this.fmv = fmv;
    }

    /**
     * Returns the stored list reference itself, so changes made through it change this record.
     */
    public List<ExtStatusBean> getExtStatus() {
        return extStatus;
    }

    public void setExtStatus(List<ExtStatusBean> extStatus) {
        this.extStatus = extStatus;
    }

    /**
     * Returns a negative, zero or positive result from Long.compare on the two updateTime values.
     * Long.compare avoids the overflow that subtracting two longs and casting to int could cause.
     * For 5 against 9 it returns -1, and for 9 against 5 it returns 1. A null argument throws a
     * NullPointerException at getUpdateTime, because NonNull is only an annotation and adds no
     * check at run time.
     */
    @Override
    public int compareTo(@NonNull ListdevBean1 listdevBean1) {
        return Long.compare(getUpdateTime(), listdevBean1.getUpdateTime());
    }

    /**
     * Has the same fields as ListdevBean.ExtInfoBean, with shareLvl declared earlier. No code in
     * this class depends on field order. Every field stays null, 0 or 0.0 until its setter runs.
     */
    public static class ExtInfoBean {
	    private String company;
        private String brand;
        private String ver;
        private String matchBrand;
        private String matchVer;
        private String seller;
		private int shareLvl;
        private long installTime;
        private String installerId;
        private int accountType;
        private GeoBean geo;
        private String city;
        private String location;
        private String ssid;
        private String batch;
        private String cats_first;
        private double rate;
        private int runTime;
        private int powerTime;
        private String pu;
        /**
         * The element type is left open, so callers must cast what getKbs returns.
         */
        private List<?> kbs;

		public int getShareLvl() {
			return shareLvl;
		}

		public void setShareLvl(int shareLvl) {
			this.shareLvl = shareLvl;
		}

		public String getCompany() {
			return company;
		}

		public void setCompany(String company) {
			this.company = company;
		}

		public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getVer() {
            return ver;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }

        public String getMatchBrand() {
            return matchBrand;
        }

        public void setMatchBrand(String matchBrand) {
            this.matchBrand = matchBrand;
        }

        public String getMatchVer() {
            return matchVer;
        }

        public void setMatchVer(String matchVer) {
            this.matchVer = matchVer;
        }

        public String getSeller() {
            return seller;
        }

        public void setSeller(String seller) {
            this.seller = seller;
        }

        public long getInstallTime() {
            return installTime;
        }

        public void setInstallTime(long installTime) {
            this.installTime = installTime;
        }

        public String getInstallerId() {
            return installerId;
        }

        public void setInstallerId(String installerId) {
            this.installerId = installerId;
        }

        public int getAccountType() {
            return accountType;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public GeoBean getGeo() {
            return geo;
        }

        public void setGeo(GeoBean geo) {
            this.geo = geo;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getSsid() {
            return ssid;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public String getBatch() {
            return batch;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public String getCats_first() {
            return cats_first;
        }

        public void setCats_first(String cats_first) {
            this.cats_first = cats_first;
        }

        public double getRate() {
            return rate;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public int getRunTime() {
            return runTime;
        }

        public void setRunTime(int runTime) {
            this.runTime = runTime;
        }

        public int getPowerTime() {
            return powerTime;
        }

        public void setPowerTime(int powerTime) {
            this.powerTime = powerTime;
        }

        public String getPu() {
            return pu;
        }

        public void setPu(String pu) {
            this.pu = pu;
        }

        public List<?> getKbs() {
            return kbs;
        }

        public void setKbs(List<?> kbs) {
            this.kbs = kbs;
        }

        /**
         * Holds x and y as doubles, both 0.0 until set. It is reached only through getGeo.
         */
        public static class GeoBean {

            private double x;
            private double y;

            public double getX() {
                return x;
            }

            public void setX(double x) {
                this.x = x;
            }

            public double getY() {
                return y;
            }

            public void setY(double y) {
                this.y = y;
            }
        }
    }

    /**
     * Counterpart of ListdevBean.ExtStatusBean with spend declared after tapTDS. It holds the same
     * three doubles, three ints and Integer list, only as accessors with no parsing or checks.
     */
    public static class ExtStatusBean {

        private double totalPrf;
        private double qty;
        private int csigl;
        private int status;
        private int tapTDS;
        private double spend;
        /**
         * Elements are boxed Integers and may be null. Unboxing a null element to an int throws a
         * NullPointerException.
         */
        private List<Integer> cbs;

        public double getSpend() {
            return spend;
        }

        public void setSpend(double spend) {
            this.spend = spend;
        }

        public double getTotalPrf() {
            return totalPrf;
        }

        public void setTotalPrf(double totalPrf) {
            this.totalPrf = totalPrf;
        }

        public double getQty() {
            return qty;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }

        public int getCsigl() {
            return csigl;
        }

        public void setCsigl(int csigl) {
            this.csigl = csigl;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTapTDS() {
            return tapTDS;
        }

        public void setTapTDS(int tapTDS) {
            this.tapTDS = tapTDS;
        }

        /**
         * Returns the held list itself rather than a copy, and it is null until setCbs is called.
         */
        public List<Integer> getCbs() {
            return cbs;
        }

        public void setCbs(List<Integer> cbs) {
            this.cbs = cbs;
        }
    }
}
