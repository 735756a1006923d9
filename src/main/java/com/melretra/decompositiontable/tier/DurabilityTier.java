/*
 * Four durability levels, ordered FULL, HIGH, MEDIUM, LOW.
 */
package com.melretra.decompositiontable.tier;

/**
 * 耐久档位
 */
public enum DurabilityTier {
    FULL,
    HIGH,
    MEDIUM,
    LOW
}
