/*
 * Three values: forward, backward or random animation direction.
 */
package com.obralix.blockcallsms.setting.animation;

public enum Direction {
    FORWARD,
    BACKWARD,
    RANDOM
}
