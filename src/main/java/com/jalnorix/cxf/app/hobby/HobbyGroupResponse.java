/*
 * Group payload: forum entries and integer resides, converted into displayed groups.
 */
package com.jalnorix.cxf.app.hobby;

import com.jalnorix.cxf.app.entity.HobbyGroup;

import java.util.List;

public class HobbyGroupResponse {
    public List<HobbyGroup> forums;
    public List<Integer> resides;
}
