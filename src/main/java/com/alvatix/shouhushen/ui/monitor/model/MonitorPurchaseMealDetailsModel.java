/*
 * Carries a nested result in which one ResultBean holds text, contact and coupon fields plus a
 * list of ComboListBean entries, each of which lists MachinePriceListBean entries. Every level
 * implements Android's Parcelable, so the whole tree can be written into a Parcel and rebuilt
 * through each class's CREATOR. Writing walks down the tree: the outer writeToParcel writes
 * result, which writes its fields and its list, and each element writes its own. Reading mirrors
 * that walk. Each protected Parcel constructor must read fields in exactly the order its
 * writeToParcel writes them, because a Parcel stores values by position, not by name.
 */
package com.alvatix.shouhushen.ui.monitor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvatix.shouhushen.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class MonitorPurchaseMealDetailsModel extends BaseModel implements Parcelable {


    /**
     * Null until setResult is called. writeParcelable writes a null marker for a null value and
     * readParcelable gives back null, so a null result survives a round trip as null.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }


    @Override
    public int describeContents() {
        // Returning 0 means the contents hold no file descriptors. Every level of this tree
        // returns the same value.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only result goes into the parcel, so a copy rebuilt through CREATOR carries nothing else
        // from this object. writeParcelable records the class name before the contents, and
        // readParcelable uses that name to find ResultBean.CREATOR.
        dest.writeParcelable(this.result, flags);
    }

    /**
     * Public no-argument constructor for building the model directly. Rebuilding from a Parcel
     * goes through CREATOR and the protected constructor below.
     */
    public MonitorPurchaseMealDetailsModel() {
    }

    protected MonitorPurchaseMealDetailsModel(Parcel in) {
        // Passing ResultBean's class loader lets the class name written by writeParcelable resolve
        // to ResultBean when reading.
        this.result = in.readParcelable(ResultBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild the model from a
     * Parcel. newArray only allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<MonitorPurchaseMealDetailsModel> CREATOR = new Parcelable.Creator<MonitorPurchaseMealDetailsModel>() {
        @Override
        public MonitorPurchaseMealDetailsModel createFromParcel(Parcel source) {
            return new MonitorPurchaseMealDetailsModel(source);
        }

        @Override
        public MonitorPurchaseMealDetailsModel[] newArray(int size) {
            return new MonitorPurchaseMealDetailsModel[size];
        }
    };

    /**
     * The payload of the outer model: text fields, contact and install fields, a coupon code and
     * amount, and the combo list.
     */
    public static class ResultBean implements Parcelable {

        private String content;
        private String costDetails;
        private String bannerUrl;
        //联系人
        private String contacts;
        //联系电话
        private String telephone;
        //工程地址
        private String address;
        //安装时间
        private String installTime;
        //优惠卷码
        private String couponCode;
        //优惠卷金额
        private double couponsMoney;

        public double getCouponsMoney() {
            return couponsMoney;
        }

        public void setCouponsMoney(double couponsMoney) {
            this.couponsMoney = couponsMoney;
        }

        public String getCostDetails() {
            return costDetails;
        }

        public void setCostDetails(String costDetails) {
            this.costDetails = costDetails;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getInstallTime() {
            return installTime;
        }

        public void setInstallTime(String installTime) {
            this.installTime = installTime;
        }

        /**
         * Declared after the getters above. Position in the class does not matter; only the order
         * in writeToParcel and in the Parcel constructor does.
         */
        private List<ComboListBean> comboList;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public List<ComboListBean> getComboList() {
            return comboList;
        }

        public void setComboList(List<ComboListBean> comboList) {
            this.comboList = comboList;
        }

        public ResultBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is content, costDetails, bannerUrl, comboList, then contacts, telephone,
            // address, installTime, couponCode and couponsMoney. comboList sits fourth here even
            // though it is declared later, and the constructor below reads in this same order. A
            // new field must be added at the same position in both places.
            dest.writeString(this.content);
            dest.writeString(this.costDetails);
            dest.writeString(this.bannerUrl);
            // writeTypedList writes the size, then each element through its own writeToParcel, or
            // a -1 marker when the list is null.
            dest.writeTypedList(this.comboList);
            dest.writeString(this.contacts);
            dest.writeString(this.telephone);
            dest.writeString(this.address);
            dest.writeString(this.installTime);
            dest.writeString(this.couponCode);
            dest.writeDouble(this.couponsMoney);
        }

        protected ResultBean(Parcel in) {
            this.content = in.readString();
            this.costDetails = in.readString();
            this.bannerUrl = in.readString();
            // createTypedArrayList rebuilds each element with ComboListBean.CREATOR. It returns
            // null when the null-list marker was written, so comboList comes back null if it was
            // null before writing.
            this.comboList = in.createTypedArrayList(ComboListBean.CREATOR);
            this.contacts = in.readString();
            this.telephone = in.readString();
            this.address = in.readString();
            this.installTime = in.readString();
            this.couponCode = in.readString();
            // Read last because it was written last. Reading it any earlier would shift every
            // later value and mix up strings and numbers.
            this.couponsMoney = in.readDouble();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel source) {
                return new ResultBean(source);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        /**
         * One combo choice with its price list. dataType and pledgeType are plain ints whose
         * values are not checked here, and comboMoney is a double.
         */
        public static class ComboListBean implements Parcelable {

            private String comboId;
            private String name;
            private String dataQuantityText;
            private int dataType;
            private int pledgeType;
            private String description;
            private double comboMoney;
            private List<MachinePriceListBean> machinePriceList;

            public String getComboId() {
                return comboId;
            }

            public void setComboId(String comboId) {
                this.comboId = comboId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDataQuantityText() {
                return dataQuantityText;
            }

            public void setDataQuantityText(String dataQuantityText) {
                this.dataQuantityText = dataQuantityText;
            }

            public int getDataType() {
                return dataType;
            }

            public void setDataType(int dataType) {
                this.dataType = dataType;
            }

            public int getPledgeType() {
                return pledgeType;
            }

            public void setPledgeType(int pledgeType) {
                this.pledgeType = pledgeType;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public double getComboMoney() {
                return comboMoney;
            }

            public void setComboMoney(double comboMoney) {
                this.comboMoney = comboMoney;
            }

            public List<MachinePriceListBean> getMachinePriceList() {
                return machinePriceList;
            }

            public void setMachinePriceList(List<MachinePriceListBean> machinePriceList) {
                this.machinePriceList = machinePriceList;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.comboId);
                dest.writeString(this.name);
                dest.writeString(this.dataQuantityText);
                dest.writeInt(this.dataType);
                dest.writeInt(this.pledgeType);
                dest.writeString(this.description);
                dest.writeDouble(this.comboMoney);
                // Unlike the typed list in ResultBean, writeList writes each element with a type
                // tag. The matching readList call therefore needs a class loader that can find
                // MachinePriceListBean.
                dest.writeList(this.machinePriceList);
            }

            public ComboListBean() {
            }

            protected ComboListBean(Parcel in) {
                this.comboId = in.readString();
                this.name = in.readString();
                this.dataQuantityText = in.readString();
                this.dataType = in.readInt();
                this.pledgeType = in.readInt();
                this.description = in.readString();
                this.comboMoney = in.readDouble();
                // A fresh list is created first because readList adds into an existing list rather
                // than returning one. As a result, machinePriceList is non-null after being read
                // from a Parcel.
                this.machinePriceList = new ArrayList<MachinePriceListBean>();
                in.readList(this.machinePriceList, MachinePriceListBean.class.getClassLoader());
            }

            public static final Parcelable.Creator<ComboListBean> CREATOR = new Parcelable.Creator<ComboListBean>() {
                @Override
                public ComboListBean createFromParcel(Parcel source) {
                    return new ComboListBean(source);
                }

                @Override
                public ComboListBean[] newArray(int size) {
                    return new ComboListBean[size];
                }
            };

            /**
             * Leaf of the tree: a machine type id, a name, a cashPledge amount and a pic string,
             * with no checks on any of them.
             */
            public static class MachinePriceListBean implements Parcelable {

                private String machineTypeId;
                private String name;
                private double cashPledge;
                private String pic;

                public String getMachineTypeId() {
                    return machineTypeId;
                }

                public void setMachineTypeId(String machineTypeId) {
                    this.machineTypeId = machineTypeId;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public double getCashPledge() {
                    return cashPledge;
                }

                public void setCashPledge(double cashPledge) {
                    this.cashPledge = cashPledge;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }


                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Four values in a fixed order: String, String, double, String. The Parcel
                    // constructor reads them back in the same order, and swapping any two would
                    // mismatch their types.
                    dest.writeString(this.machineTypeId);
                    dest.writeString(this.name);
                    dest.writeDouble(this.cashPledge);
                    dest.writeString(this.pic);
                }

                public MachinePriceListBean() {
                }

                protected MachinePriceListBean(Parcel in) {
                    this.machineTypeId = in.readString();
                    this.name = in.readString();
                    this.cashPledge = in.readDouble();
                    this.pic = in.readString();
                }

                /**
                 * Resolved at read time through the class loader passed to readList, and used here
                 * to rebuild each list element.
                 */
                public static final Parcelable.Creator<MachinePriceListBean> CREATOR = new Parcelable.Creator<MachinePriceListBean>() {
                    @Override
                    public MachinePriceListBean createFromParcel(Parcel source) {
                        return new MachinePriceListBean(source);
                    }

                    @Override
                    public MachinePriceListBean[] newArray(int size) {
                        return new MachinePriceListBean[size];
                    }
                };
            }
        }

    }
}
