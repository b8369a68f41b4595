package com.lanvaro.lib.net.entity;

import java.util.List;

/**
 * One page of a list answer. list is null when the server sends none.
 */
public class RespList<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
