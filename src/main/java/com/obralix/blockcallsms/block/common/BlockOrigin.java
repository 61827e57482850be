/*
 * Three origins used by the block feature: contacts, black list and white list.
 */
package com.obralix.blockcallsms.block.common;

public enum BlockOrigin {
    CONTACTS, BLACK_LIST, WHITE_LIST
}
