/*
 * Order statuses; the constant names keep their mixed case and underscores.
 */
package com.soltator.jsonModels;

public enum Status {
    New, Awaiting_Payment_Auth, Cancelled
}
