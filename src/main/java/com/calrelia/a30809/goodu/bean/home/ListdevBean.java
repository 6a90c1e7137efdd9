/*
 * Holds one device record, with its nested extension info and list of extension statuses, and lets
 * Android pass it between components as a Parcelable. writeToParcel writes fifteen top-level
 * string, int and long fields in a fixed order. The Parcel constructor, reached through CREATOR,
 * reads them back in that same order. clickTime, extInfo and extStatus are not written, so a copy
 * rebuilt from a Parcel has extInfo and extStatus null and clickTime back at its field
 * initializer. The nested ExtInfoBean, GeoBean and ExtStatusBean only have fields and accessors
 * and no parcel support.
 */
package com.calrelia.a30809.goodu.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ListdevBean implements Parcelable{
    /**
     * Starts at a fixed non-zero value rather than 0, and only setClickTime changes it. Because
     * writeToParcel skips this field, every instance made by the Parcel constructor starts again
     * at this initializer.
     */
    private long clickTime = 1526544459026L;
    private String id;//设备ID
    private String mac;//设备mac
    private String owner;//所有者ID
    private int nwkType;//网络类型
    private String name;//设备名
    private int type;//设备类型
    private int model;//设备模块
    private int svrType;//服务类型
    private ExtInfoBean extInfo;//扩展信息
    private int nwkStatus;//网络状态
    private int powStatus;//设备电源状态
    private long updateTime;//更新时间
    private long authTime;//认证时间
    private long onlineTime;//上线时间
    private long offlineTime;//下线时间
    private String fmv;//固件版本
    private List<ExtStatusBean> extStatus;//扩展状态的列表

	public long getClickTime() {
		return clickTime;
	}

	/**
	 * This is the only way clickTime changes after construction. The new value lives only in this
	 * object and in toString output, never in a Parcel.
	 */
	public void setClickTime(long clickTime) {
		this.clickTime = clickTime;
	}

	/**
	 * Rebuilds an instance by reading strings, ints and longs in exactly the order writeToParcel
	 * wrote them. A Parcel carries no field names, so adding, removing or reordering a read
	 * without the matching write shifts every later value into the wrong field. Fields not read
	 * here keep their initializers: clickTime its fixed value, and extInfo and extStatus null.
	 */
	protected ListdevBean(Parcel in) {
		id = in.readString();
		mac = in.readString();
		owner = in.readString();
		nwkType = in.readInt();
		name = in.readString();
		type = in.readInt();
		model = in.readInt();
		svrType = in.readInt();
		nwkStatus = in.readInt();
		powStatus = in.readInt();
		// The four times are read with readLong to match the writeLong calls. Reading one of them
		// as an int would leave the remaining values misaligned.
		updateTime = in.readLong();
		authTime = in.readLong();
		onlineTime = in.readLong();
		offlineTime = in.readLong();
		// This is the last value read and pairs with writeString(fmv). A new parcelled field has
		// to sit at the same position on both sides to keep them aligned.
		fmv = in.readString();

	}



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

    /**
     * Returns the held ExtInfoBean itself, so edits made through it show up in this record. It is
     * null on an instance rebuilt from a Parcel until setExtInfo is called.
     */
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
     * Returns the stored list reference rather than a copy, so callers that add or remove entries
     * change this record's list. It is null until set, including right after unparcelling.
     */
    public List<ExtStatusBean> getExtStatus() {
        return extStatus;
    }

    public void setExtStatus(List<ExtStatusBean> extStatus) {
        this.extStatus = extStatus;
    }

	/**
	 * Returns 0 because only strings and primitives go into the Parcel and no file descriptors,
	 * which is what the flag bits would report.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes fields in the same order the Parcel constructor reads them. flags is not used because
	 * every value is a primitive or a String.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(mac);
		dest.writeString(owner);
		dest.writeInt(nwkType);
		dest.writeString(name);
		dest.writeInt(type);
		dest.writeInt(model);
		dest.writeInt(svrType);
		dest.writeInt(nwkStatus);
		dest.writeInt(powStatus);
		dest.writeLong(updateTime);
		dest.writeLong(authTime);
		dest.writeLong(onlineTime);
		dest.writeLong(offlineTime);
		dest.writeString(fmv);
	}

	/**
	 * Android finds this static field by name to unparcel the type. createFromParcel hands off to
	 * the protected constructor, and newArray returns an array of the given size with every slot
	 * null.
	 */
	public static final Creator<ListdevBean> CREATOR = new Creator<ListdevBean>() {
        @Override
        public ListdevBean createFromParcel(Parcel in) {
            return new ListdevBean(in);
        }

        @Override
        public ListdevBean[] newArray(int size) {
            return new ListdevBean[size];
        }
    };

	/**
	 * Includes clickTime, extInfo and extStatus even though they never cross a Parcel. The nested
	 * beans don't override toString, so a non-null extInfo prints as its class name and hash, and
	 * a null one prints as "null".
	 */
	@Override
	public String toString() {
		return "ListdevBean{" +
				"clickTime=" + clickTime +
				", id='" + id + '\'' +
				", mac='" + mac + '\'' +
				", owner='" + owner + '\'' +
				", nwkType=" + nwkType +
				", name='" + name + '\'' +
				", type=" + type +
				", model=" + model +
				", svrType=" + svrType +
				", extInfo=" + extInfo +
				", nwkStatus=" + nwkStatus +
				", powStatus=" + powStatus +
				", updateTime=" + updateTime +
				", authTime=" + authTime +
				", onlineTime=" + onlineTime +
				", offlineTime=" + offlineTime +
				", fmv='" + fmv + '\'' +
				", extStatus=" + extStatus +
				'}';
	}

	/**
	 * Holds the device's extension info as a separate object referenced from extInfo. It has no
	 * Parcelable support, so it exists only on the instance where it was set. Every field stays
	 * null, 0 or 0.0 until its setter runs.
	 */
	public static class ExtInfoBean {
		private String company;
        private String brand;
        private String ver;
        private String matchBrand;
        private String matchVer;
        private String seller;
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
        private int shareLvl;
        /**
         * The wildcard leaves the element type open. setKbs accepts a list of any element type,
         * and elements read from getKbs come back as Object and must be cast by the caller.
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
         * Holds a pair of doubles, x and y, both 0.0 until set. It is reached only through
         * ExtInfoBean.getGeo.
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
     * Describes one entry of extStatus. Like ExtInfoBean, it has only fields and accessors, so the
     * list and its entries are shared by reference with whoever set them.
     */
    public static class ExtStatusBean {
	    private double totalPrf;
	    private double qty;
	    private double spend;
        private int csigl;
        private int status;
        private int tapTDS;
        /**
         * Holds boxed Integers, so an element may be null. Unboxing a null element to an int
         * throws a NullPointerException.
         */
        private List<Integer> cbs;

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

	    public double getSpend() {
		    return spend;
	    }

	    public void setSpend(double spend) {
		    this.spend = spend;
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
         * Returns the held list itself, which is null until setCbs is called.
         */
        public List<Integer> getCbs() {
            return cbs;
        }

        public void setCbs(List<Integer> cbs) {
            this.cbs = cbs;
        }
    }
}
