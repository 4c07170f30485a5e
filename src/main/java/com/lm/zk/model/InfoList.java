/*
 * Gson fills list from the JSON array under the list key and leaves it null when that key is
 * absent.
 */
package com.lm.zk.model;

import java.util.ArrayList;

/**
 * toutiao.json的根对象
 */
public class InfoList {
    public ArrayList<Info> list;
}
