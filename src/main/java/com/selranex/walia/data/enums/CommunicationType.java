/*
 * Four plain constants, and their ordinal values follow declaration order.
 */
package com.selranex.walia.data.enums;

public enum CommunicationType {
    SUCCESS, MESSAGE, ERROR, UPDATE
}
