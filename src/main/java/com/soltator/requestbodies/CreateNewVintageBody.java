/*
 * Request body for creating a vintage, with no fields of its own.
 */
package com.soltator.requestbodies;

public class CreateNewVintageBody {
}
