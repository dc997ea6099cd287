package app.chat.api;

import config.BaseConfiguration;

/**
 * Base class for self-typed configuration builders.
 * Enables a more type-safe hierarchy.
 */
public abstract class SelfTypedBuilder<T extends SelfTypedBuilder<T>> extends BaseConfiguration.Builder<T> {
}
