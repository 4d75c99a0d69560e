package app.device.ui;

import providers.SchedulerBaseInteractor;

import app.connection.ErrorHandler;

public interface SchedulerBaseView<V, I extends SchedulerBaseInteractor> extends ErrorHandler<V, I> {
}
