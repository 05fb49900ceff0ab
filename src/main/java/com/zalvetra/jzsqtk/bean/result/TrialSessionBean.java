/*
 * Response with only the shared BaseResult fields; callers read msgCode and errMsg.
 */
package com.zalvetra.jzsqtk.bean.result;

public class TrialSessionBean extends BaseResult {
}
