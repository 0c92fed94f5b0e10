package com.pelbelor.huiqu.main.ticket;

/**
 * Body of TickMainBean; the code reads none of its members.
 */
public class TickMainData {
}
