package bramerex.ru.fitnesskit.modules.payment;

/**
 * What a payment is for. Travels between screens by name() and is read back with valueOf().
 * operationTypeName is shown on the pre-payment screen and used in screen names and analytics;
 * header is the title of the payment screen.
 */
public enum OperationType {
    /**
     * Renaming a constant breaks valueOf for names already sent between screens.
     */
    GOODS("Покупка товара или услуги", "Оплата товара или услуги"),
    DEBT("Погашение задолженности", "Оплата задолженности"),
    BALANCE("Пополнение лицевого счёта", "Пополнение счёта"),
    GROUP_LESSON("Оплата группового занятия", "Оплата занятия"),
    /**
     * Empty type name, so screen and analytics names built from it get no type part.
     */
    EMPTY("", "Оплата"),
    MOCK("Тестовая операция", "Тестовая оплата");

    private final String operationTypeName;
    private final String header;

    OperationType(String operationTypeName, String header) {
        this.operationTypeName = operationTypeName;
        this.header = header;
    }

    public String getOperationTypeName() {
        return operationTypeName;
    }

    public String getHeader() {
        return header;
    }
}
