package com.brimerel.memory.Model;

/**
 * One entry of api/ask/show.
 */
public class HealthAnswerDetailModel extends HealthInfoDetailModel {
}
