/*
 * Read-only shape for a device list with counts: ResultBean holds two int counters, currentNumber
 * and machineTotal, beside a PageBean whose records list has one RecordsBean per device with id,
 * device code, name and machine type name. The counters sit one level above the page, so they are
 * read from getResult() while entries come from getResult().getPage().getRecords().
 */
package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

import java.util.List;

// 设备管理列表
public class PersonalDeviceManageModel extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Both counters are primitive ints that read 0 when unset; nothing here checks that
         * currentNumber stays at or below machineTotal or that either matches the size of the
         * records list.
         */
        private int currentNumber;
        private int machineTotal;
        /**
         * Null until assigned, so getPage() needs a check before getRecords is called on it.
         */
        private PageBean page;

        public int getCurrentNumber() {
            return currentNumber;
        }

        public int getMachineTotal() {
            return machineTotal;
        }

        public PageBean getPage() {
            return page;
        }

        public static class PageBean {

            private List<RecordsBean> records;

            public List<RecordsBean> getRecords() {
                return records;
            }

            public static class RecordsBean {

                private String id;
                private String deviceCode;
                private String name;
                private String machineTypeName;

                public String getId() {
                    return id;
                }

                public String getDeviceCode() {
                    return deviceCode;
                }

                public String getName() {
                    return name;
                }

                public String getMachineTypeName() {
                    return machineTypeName;
                }
            }
        }
    }
}
