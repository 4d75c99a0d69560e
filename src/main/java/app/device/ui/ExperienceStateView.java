package app.device.ui;

import providers.ExperienceStateInteractor;

import app.connection.ErrorHandler;

public interface ExperienceStateView<V, I extends ExperienceStateInteractor> extends ErrorHandler<V, I> {
}
