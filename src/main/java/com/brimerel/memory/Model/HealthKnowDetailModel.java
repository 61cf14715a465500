package com.brimerel.memory.Model;

/**
 * One entry of api/lore/show.
 */
public class HealthKnowDetailModel extends HealthInfoDetailModel {
}
