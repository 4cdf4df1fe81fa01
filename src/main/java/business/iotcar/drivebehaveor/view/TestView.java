package business.iotcar.drivebehaveor.view;

public interface TestView {
}
