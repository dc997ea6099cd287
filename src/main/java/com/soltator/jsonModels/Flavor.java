/*
 * A serializable flavor model with no fields of its own.
 */
package com.soltator.jsonModels;

import java.io.Serializable;

public class Flavor implements Serializable {
}
