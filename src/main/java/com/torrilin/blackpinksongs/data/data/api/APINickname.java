/*
 * Response wrapper for a nickname check: isValidation returns false when message is null and
 * otherwise the result flag of the nested NicknameValidationData.
 */
package com.torrilin.blackpinksongs.data.data.api;

public class APINickname extends DAPIBase {


    public APINickname() {
    }

    public boolean isValidation() {
        if (message == null)
            return false;

        return message.getResult();
    }

    public class NicknameValidationData {
        protected boolean result;

        public boolean getResult() {
            return result;
        }
    }

    public NicknameValidationData message;
}
