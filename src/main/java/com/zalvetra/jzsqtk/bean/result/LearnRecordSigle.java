package com.zalvetra.jzsqtk.bean.result;

/**
 * 单个课节的学习记录（暂无调用）
 */
public class LearnRecordSigle extends BaseResult {
}
