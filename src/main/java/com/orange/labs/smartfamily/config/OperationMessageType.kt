package com.orange.labs.smartfamily.config

import pg.b_2

enum class OperationMessageType {
    @b_2(name = "INFO")
    INFO,
    @b_2(name = "ERROR")
    ERROR
}
