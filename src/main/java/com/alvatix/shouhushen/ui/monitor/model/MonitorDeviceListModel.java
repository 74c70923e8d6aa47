/*
 * Holds a list of device entries. Each entry nests a manufacturer record, which in turn nests a
 * capability record. Data moves only through setters and getters, with no checks, copies or
 * conversions, so each getter returns exactly the reference or value last set. Unset references
 * stay null, and unset numbers and flags stay 0 or false, so readers must handle null at every
 * level of nesting before reaching deeper fields.
 */
package com.alvatix.shouhushen.ui.monitor.model;

import com.alvatix.shouhushen.base.BaseModel;

import java.util.List;

/**
 * Only this outer class extends BaseModel. The nested classes are static and standalone, so each
 * can be built without an instance of the class around it.
 */
public class MonitorDeviceListModel extends BaseModel {

    /**
     * Null until setResult is called. A null list and an empty list are different states, and
     * callers must tell them apart before iterating.
     */
    private List<ResultBean> result;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this model.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One device entry. Identifiers such as id, machineId, machineTypeId and userComboId are held
     * as Strings, and so are createTime and updateTime, so no parsing, validation or ordering of
     * them happens here.
     */
    public static class ResultBean {

        private String machineName;
        /**
         * Stored as an int, unlike the boolean flags around it, so any int value is accepted. It
         * stays 0 when never set.
         */
        private int publicFlag;
        private boolean shareButton;
        private boolean shareFlag;
        private String mobile;
        private String noPlayType;
        private String screenshots;
        private String id;
        private String name;
        private String machineTypeId;
        /**
         * deviceCode, status and tpmap are typed Object, so any value fits. Readers must check the
         * runtime type before casting one to something more specific.
         */
        private Object deviceCode;
        private Object status;
        private String manufacturerDeviceId;
        private String devicePassword;
        private String machineId;
        /**
         * A plain int with no range check. It defaults to 0, which cannot be told apart from an
         * explicit 0.
         */
        private int comboStatus;
        private String userComboId;
        private String createTime;
        private String updateTime;
        /**
         * Null unless set. Reaching capability data takes
         * getManufacturerVo().getMpreviewCapability(), and a null at either step throws
         * NullPointerException if it is not checked.
         */
        private ManufacturerVoBean manufacturerVo;
        private Object tpmap;
        private boolean flowFlag;
        private boolean maintenanceFlag;

        public int getPublicFlag() {
            return publicFlag;
        }

        public void setPublicFlag(int publicFlag) {
            this.publicFlag = publicFlag;
        }

        /**
         * Boolean fields use is-prefixed getters and set-prefixed setters, and each pair keeps the
         * field name after the prefix.
         */
        public boolean isShareButton() {
            return shareButton;
        }

        public void setShareButton(boolean shareButton) {
            this.shareButton = shareButton;
        }

        public boolean isShareFlag() {
            return shareFlag;
        }

        public void setShareFlag(boolean shareFlag) {
            this.shareFlag = shareFlag;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNoPlayType() {
            return noPlayType;
        }

        public void setNoPlayType(String noPlayType) {
            this.noPlayType = noPlayType;
        }

        public String getScreenshots() {
            return screenshots;
        }

        public void setScreenshots(String screenshots) {
            this.screenshots = screenshots;
        }

        public boolean isFlowFlag() {
            return flowFlag;
        }

        public void setFlowFlag(boolean flowFlag) {
            this.flowFlag = flowFlag;
        }

        public boolean isMaintenanceFlag() {
            return maintenanceFlag;
        }

        public void setMaintenanceFlag(boolean maintenanceFlag) {
            this.maintenanceFlag = maintenanceFlag;
        }

        public String getMachineName() {
            return machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMachineTypeId() {
            return machineTypeId;
        }

        public void setMachineTypeId(String machineTypeId) {
            this.machineTypeId = machineTypeId;
        }

        /**
         * Returns the stored object as is, with no conversion to a String or a number.
         */
        public Object getDeviceCode() {
            return deviceCode;
        }

        public void setDeviceCode(Object deviceCode) {
            this.deviceCode = deviceCode;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public String getManufacturerDeviceId() {
            return manufacturerDeviceId;
        }

        public void setManufacturerDeviceId(String manufacturerDeviceId) {
            this.manufacturerDeviceId = manufacturerDeviceId;
        }

        public String getDevicePassword() {
            return devicePassword;
        }

        public void setDevicePassword(String devicePassword) {
            this.devicePassword = devicePassword;
        }

        public String getMachineId() {
            return machineId;
        }

        public void setMachineId(String machineId) {
            this.machineId = machineId;
        }

        public int getComboStatus() {
            return comboStatus;
        }

        public void setComboStatus(int comboStatus) {
            this.comboStatus = comboStatus;
        }

        public String getUserComboId() {
            return userComboId;
        }

        public void setUserComboId(String userComboId) {
            this.userComboId = userComboId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public ManufacturerVoBean getManufacturerVo() {
            return manufacturerVo;
        }

        public void setManufacturerVo(ManufacturerVoBean manufacturerVo) {
            this.manufacturerVo = manufacturerVo;
        }

        public Object getTpmap() {
            return tpmap;
        }

        public void setTpmap(Object tpmap) {
            this.tpmap = tpmap;
        }

        /**
         * Nested record held by ResultBean. It mixes Object, int, String and list fields, and
         * nothing here checks one against another.
         */
        public static class ManufacturerVoBean {

            /**
             * mid and mname are typed Object, so their runtime type must be checked before use.
             * mchannelID and mdeviceStatus are ints that default to 0 when never set.
             */
            private Object mid;
            private Object mname;
            private int mchannelID;
            private String mparentID;
            private int mdeviceStatus;
            private MpreviewCapabilityBean mpreviewCapability;
            /**
             * A list of boxed Integers, so elements may be null. Unboxing one into an int without
             * a check throws NullPointerException.
             */
            private List<Integer> mpermission;

            public Object getMid() {
                return mid;
            }

            public void setMid(Object mid) {
                this.mid = mid;
            }

            public Object getMname() {
                return mname;
            }

            public void setMname(Object mname) {
                this.mname = mname;
            }

            public int getMchannelID() {
                return mchannelID;
            }

            public void setMchannelID(int mchannelID) {
                this.mchannelID = mchannelID;
            }

            public String getMparentID() {
                return mparentID;
            }

            public void setMparentID(String mparentID) {
                this.mparentID = mparentID;
            }

            public int getMdeviceStatus() {
                return mdeviceStatus;
            }

            public void setMdeviceStatus(int mdeviceStatus) {
                this.mdeviceStatus = mdeviceStatus;
            }

            public MpreviewCapabilityBean getMpreviewCapability() {
                return mpreviewCapability;
            }

            public void setMpreviewCapability(MpreviewCapabilityBean mpreviewCapability) {
                this.mpreviewCapability = mpreviewCapability;
            }

            /**
             * Returns the stored list reference, so changes made through it show up in this
             * record.
             */
            public List<Integer> getMpermission() {
                return mpermission;
            }

            public void setMpermission(List<Integer> mpermission) {
                this.mpermission = mpermission;
            }

            /**
             * Capability record nested two levels below ResultBean. It is reachable from a device
             * entry only when both levels above it are non-null.
             */
            public static class MpreviewCapabilityBean {

                /**
                 * Int fields here default to 0 and booleans to false when never set. A 0 or false
                 * therefore cannot be told apart from a value that was never supplied.
                 */
                private int mexStreamNum;
                private boolean mmediaEncrypt;
                /**
                 * The three version-list fields are typed Object despite their names, so any value
                 * fits. Readers must check the runtime type before treating one as a list.
                 */
                private Object mp2PSupportVersionList;
                private Object mrelaySupportVersionList;
                private Object mstreamSupportVersionList;
                private boolean mmsgPush;
                private int mplayback;
                private boolean mauthEncrypt;
                private int mpreview;
                private int mdownloadType;

                /**
                 * Returns the stored object with no cast or copy.
                 */
                public Object getMp2PSupportVersionList() {
                    return mp2PSupportVersionList;
                }

                public void setMp2PSupportVersionList(Object mp2PSupportVersionList) {
                    this.mp2PSupportVersionList = mp2PSupportVersionList;
                }

                public Object getMrelaySupportVersionList() {
                    return mrelaySupportVersionList;
                }

                public void setMrelaySupportVersionList(Object mrelaySupportVersionList) {
                    this.mrelaySupportVersionList = mrelaySupportVersionList;
                }

                public Object getMstreamSupportVersionList() {
                    return mstreamSupportVersionList;
                }

                public void setMstreamSupportVersionList(Object mstreamSupportVersionList) {
                    this.mstreamSupportVersionList = mstreamSupportVersionList;
                }

                public int getMexStreamNum() {
                    return mexStreamNum;
                }

                public void setMexStreamNum(int mexStreamNum) {
                    this.mexStreamNum = mexStreamNum;
                }

                public boolean isMmediaEncrypt() {
                    return mmediaEncrypt;
                }

                public void setMmediaEncrypt(boolean mmediaEncrypt) {
                    this.mmediaEncrypt = mmediaEncrypt;
                }

                public boolean isMmsgPush() {
                    return mmsgPush;
                }

                public void setMmsgPush(boolean mmsgPush) {
                    this.mmsgPush = mmsgPush;
                }

                public int getMplayback() {
                    return mplayback;
                }

                public void setMplayback(int mplayback) {
                    this.mplayback = mplayback;
                }

                public boolean isMauthEncrypt() {
                    return mauthEncrypt;
                }

                public void setMauthEncrypt(boolean mauthEncrypt) {
                    this.mauthEncrypt = mauthEncrypt;
                }

                public int getMpreview() {
                    return mpreview;
                }

                public void setMpreview(int mpreview) {
                    this.mpreview = mpreview;
                }

                public int getMdownloadType() {
                    return mdownloadType;
                }

                public void setMdownloadType(int mdownloadType) {
                    this.mdownloadType = mdownloadType;
                }
            }
        }
    }
}
