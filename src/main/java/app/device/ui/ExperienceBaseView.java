package app.device.ui;

import providers.ExperienceBaseInteractor;

import app.connection.ErrorHandler;

public interface ExperienceBaseView<V, I extends ExperienceBaseInteractor> extends ErrorHandler<V, I> {
}
