package bramerex.ru.fitnesskit.network;

/**
 * Plain HTTP status codes to compare against response codes.
 */
public interface HttpErrorCodes {
    // Успешный запрос
    int SUCCESS = 200;

    // Не авторизован для данного запроса
    int NOT_AUTHORIZED = 401;

    // В доступе отказано
    int FORBIDDEN = 403;

    // Некорректный запрос
    int BAD_REQUEST = 400;

    // Не найдено
    int NOT_FOUND = 404;
}
