package com.zalvetra.jzsqtk.mvp.model;

/**
 * function: 我的
 */

public class MineModel {

}
