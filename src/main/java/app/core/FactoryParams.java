package app.core;

import org.koin.core.parameter.ParametersHolder;

/** The parameters a menu factory is called with; the factories take none. */
public final class FactoryParams extends ParametersHolder {
}
