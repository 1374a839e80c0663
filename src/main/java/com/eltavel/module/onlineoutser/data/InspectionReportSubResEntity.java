/*
 * Data holder for one inspection report: patient and encounter header fields kept as strings, plus
 * a list of result items (DatasBean). Each result item can carry its own list of MicDatasBean rows
 * holding antCode, antName, mic and sense. setDatas and setMicDatas turn a null argument into an
 * empty ArrayList, so a list is non-null after its setter runs. A list field that no setter has
 * touched is still null. Both nested classes have a package-private bottomPadding with a getter
 * and no setter, so only code in this package can change it.
 */
package com.eltavel.module.onlineoutser.data;

import java.util.ArrayList;
import java.util.List;

public class InspectionReportSubResEntity {
     private String admType;
     private String age;
     private String authTime;
     private String authUser;
     private String bed;
     private String colTime;
     private String deptName;
     private String diagnosis;
     private String doctorName;
     private String patientDOB;
     private String patientName;
     private String patientNo;
     private String print;
     private String recTime;
     private String recUser;
     private String reportName;
     private String room;
     private String sex;
     private String specName;
     private String wardName;
     /**
      * Starts as null because it has no initializer; it is only swapped for an empty list inside
      * setDatas.
      */
     private List<DatasBean> datas;

    public String getAdmType() {
        return admType;
    }

    public void setAdmType(String admType) {
        this.admType = admType;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAuthTime() {
        return authTime;
    }

    public void setAuthTime(String authTime) {
        this.authTime = authTime;
    }

    public String getAuthUser() {
        return authUser;
    }

    public void setAuthUser(String authUser) {
        this.authUser = authUser;
    }

    public String getBed() {
        return bed;
    }

    public void setBed(String bed) {
        this.bed = bed;
    }

    public String getColTime() {
        return colTime;
    }

    public void setColTime(String colTime) {
        this.colTime = colTime;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getPatientDOB() {
        return patientDOB;
    }

    public void setPatientDOB(String patientDOB) {
        this.patientDOB = patientDOB;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public String getPrint() {
        return print;
    }

    public void setPrint(String print) {
        this.print = print;
    }

    public String getRecTime() {
        return recTime;
    }

    public void setRecTime(String recTime) {
        this.recTime = recTime;
    }

    public String getRecUser() {
        return recUser;
    }

    public void setRecUser(String recUser) {
        this.recUser = recUser;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getWardName() {
        return wardName;
    }

    public void setWardName(String wardName) {
        this.wardName = wardName;
    }

    /**
     * Returns null if setDatas has never been called, so readers must not assume a list here
     * unless the setter ran.
     */
    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * Stores the argument first and then replaces a null with a new empty list, so setDatas(null)
     * leaves an empty list behind. A non-null list is kept by reference and is not copied.
     */
    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
        if (null == datas) {
            this.datas = new ArrayList<>();
        }
    }

    /**
     * One result line of the report, with the item's code, names, range, result, type and unit as
     * strings, plus optional nested rows.
     */
    public static class DatasBean {
        private String itmCode;
        private String itmCrises;
        private String itmEng;
        private String itmName;
        private String itmRanges;
        /**
         * The result is a string like every other item field, so this class does no numeric
         * parsing or range check against itmRanges.
         */
        private String itmRes;
        private String itmType;
        private String itmUnit;
        /**
         * Null until setMicDatas runs, after which it is at least an empty list.
         */
        private List<MicDatasBean> micDatas;

        /**
         * Package-private with no setter, so it stays 0 unless code in this package assigns it
         * directly.
         */
        int bottomPadding;

        public int getBottomPadding() {
            return bottomPadding;
        }

        public String getItmCode() {
            return itmCode;
        }

        public void setItmCode(String itmCode) {
            this.itmCode = itmCode;
        }

        public String getItmCrises() {
            return itmCrises;
        }

        public void setItmCrises(String itmCrises) {
            this.itmCrises = itmCrises;
        }

        public String getItmEng() {
            return itmEng;
        }

        public void setItmEng(String itmEng) {
            this.itmEng = itmEng;
        }

        public String getItmName() {
            return itmName;
        }

        public void setItmName(String itmName) {
            this.itmName = itmName;
        }

        public String getItmRanges() {
            return itmRanges;
        }

        public void setItmRanges(String itmRanges) {
            this.itmRanges = itmRanges;
        }

        public String getItmRes() {
            return itmRes;
        }

        public void setItmRes(String itmRes) {
            this.itmRes = itmRes;
        }

        public String getItmType() {
            return itmType;
        }

        public void setItmType(String itmType) {
            this.itmType = itmType;
        }

        public String getItmUnit() {
            return itmUnit;
        }

        public void setItmUnit(String itmUnit) {
            this.itmUnit = itmUnit;
        }

        /**
         * Like getDatas, this returns null if setMicDatas was never called.
         */
        public List<MicDatasBean> getMicDatas() {
            return micDatas;
        }

        /**
         * Uses the same null-to-empty rule as setDatas: setMicDatas(null) stores a new empty
         * ArrayList, and a given list is kept as the same instance.
         */
        public void setMicDatas(List<MicDatasBean> micDatas) {
            this.micDatas = micDatas;
            if (null == micDatas) {
                this.micDatas = new ArrayList<>();
            }
        }

        /**
         * One nested row under a result item, holding antCode, antName, mic and sense as strings.
         */
        public static class MicDatasBean {
            /**
             * Same rule as DatasBean.bottomPadding: it defaults to 0 and only same-package code
             * can change it.
             */
            int bottomPadding;
            private String antCode;
            private String antName;
            private String mic;
            private String sense;

            public int getBottomPadding() {
                return bottomPadding;
            }

            public String getAntCode() {
                return antCode;
            }

            public void setAntCode(String antCode) {
                this.antCode = antCode;
            }

            public String getAntName() {
                return antName;
            }

            public void setAntName(String antName) {
                this.antName = antName;
            }

            public String getMic() {
                return mic;
            }

            public void setMic(String mic) {
                this.mic = mic;
            }

            public String getSense() {
                return sense;
            }

            public void setSense(String sense) {
                this.sense = sense;
            }
        }
    }
}
