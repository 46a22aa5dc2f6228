/*
 * Reply to noticestate: result holds one int flag for each kind of notice. A key missing from the
 * reply leaves its int at 0, which reads as no unread notices. getResult returns null when the
 * reply has no result.
 */
package com.uh.rdsp.bean;

/**
 * Reply of noticestate: per kind of notice, 1 when there are unread ones.
 */
public class New_MessageResult {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * System, payment, record, inspection, health, family-doctor and hospital-payment notices,
         * each with its own flag.
         */
        private int sysnotice;
        private int paynotice;
        private int recordnotice;
        private int inspectnotice;
        private int healthnotice;
        private int familydocnotice;
        private int hosppaynotice;
        /** Health education, operation reminders (_o) and check appointments (_t). */
        private int healthedunotice;
        private int healthedunotice_o;
        private int healthedunotice_t;

        public int getSysnotice() {
            return sysnotice;
        }

        public int getPaynotice() {
            return paynotice;
        }

        public int getRecordnotice() {
            return recordnotice;
        }

        public int getInspectnotice() {
            return inspectnotice;
        }

        public int getHealthnotice() {
            return healthnotice;
        }

        public int getFamilydocnotice() {
            return familydocnotice;
        }

        public int getHosppaynotice() {
            return hosppaynotice;
        }

        public int getHealthedunotice() {
            return healthedunotice;
        }

        public int getHealthedunotice_o() {
            return healthedunotice_o;
        }

        public int getHealthedunotice_t() {
            return healthedunotice_t;
        }
    }
}
