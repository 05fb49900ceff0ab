/*
 * Response to a nickname change; it has only the shared BaseResult fields, so success is read from
 * msgCode.
 */
package com.zalvetra.jzsqtk.bean.result;

public class PostNickNameBean extends BaseResult {
}
