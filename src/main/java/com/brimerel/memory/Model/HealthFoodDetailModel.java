package com.brimerel.memory.Model;

/**
 * One entry of api/food/show.
 */
public class HealthFoodDetailModel extends HealthCookDetailModel {
}
