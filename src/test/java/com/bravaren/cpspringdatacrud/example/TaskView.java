package com.bravaren.cpspringdatacrud.example;

// presentation layer: no id
public record TaskView(String title, Boolean done) {
}
