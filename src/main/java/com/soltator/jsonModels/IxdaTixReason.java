package com.soltator.jsonModels;

import java.io.Serializable;

public class IxdaTixReason implements Serializable {
}
