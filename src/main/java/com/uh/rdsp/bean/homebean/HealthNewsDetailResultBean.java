package com.uh.rdsp.bean.homebean;

/**
 * Reply of app/collect/isExist for an article: result.isExist is 1 when the user has it in the
 * favourites.
 */
public class HealthNewsDetailResultBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Stays 0 when the reply has no isExist; only 1 marks the article as a favourite.
         */
        private int isExist;

        public int getIsExist() {
            return isExist;
        }
    }
}
