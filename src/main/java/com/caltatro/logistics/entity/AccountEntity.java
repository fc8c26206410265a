/*
 * Holds account amounts from the server in two nested parts, usAccountVO and loAccountVO. Each
 * part carries the same three String amounts: total, overTotal and notOverTotal. Every class here
 * implements Serializable, so the whole tree can be written out in one piece, for example as an
 * intent extra.
 */
package com.caltatro.logistics.entity;

import java.io.Serializable;

public class AccountEntity implements Serializable{

    private UsAccountVODTO usAccountVO;
    private LoAccountVODTO loAccountVO;

    public UsAccountVODTO getUsAccountVO() {
        return usAccountVO;
    }

    public void setUsAccountVO(UsAccountVODTO usAccountVO) {
        this.usAccountVO = usAccountVO;
    }

    public LoAccountVODTO getLoAccountVO() {
        return loAccountVO;
    }

    public void setLoAccountVO(LoAccountVODTO loAccountVO) {
        this.loAccountVO = loAccountVO;
    }

    /**
     * Serializable is required here as well, because serializing the outer object also writes this
     * field's value.
     */
    public static class UsAccountVODTO implements Serializable {

        /**
         * Amounts are kept as text, so no rounding or parsing happens in this class, and a field
         * is null until it is set.
         */
        private String total;
        private String overTotal;
        private String notOverTotal;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getOverTotal() {
            return overTotal;
        }

        public void setOverTotal(String overTotal) {
            this.overTotal = overTotal;
        }

        public String getNotOverTotal() {
            return notOverTotal;
        }

        public void setNotOverTotal(String notOverTotal) {
            this.notOverTotal = notOverTotal;
        }
    }

    /**
     * Has the same shape as UsAccountVODTO but is a separate type, so values of one cannot be
     * assigned to the other.
     */
    public static class LoAccountVODTO implements Serializable {

        private String total;
        private String overTotal;
        private String notOverTotal;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getOverTotal() {
            return overTotal;
        }

        public void setOverTotal(String overTotal) {
            this.overTotal = overTotal;
        }

        public String getNotOverTotal() {
            return notOverTotal;
        }

        public void setNotOverTotal(String notOverTotal) {
            this.notOverTotal = notOverTotal;
        }
    }
}
