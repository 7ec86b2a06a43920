/*
 * Spring Boot program that maps each argument to a TaskView, then to a TaskDTO, and saves it
 * through TaskService, then prints the results of listing, updating, fetching and deleting the
 * first created task.
 */
package com.bravaren.cpspringdatacrud.example;

import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityNotFoundException;

import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

// The library's caller: one task per program argument, through every CRUD operation, on H2.
@SpringBootApplication
public class TaskApplication {

    public static void main(String[] args) {
        // run calls the runner before returning, and exit then closes the context.
        SpringApplication.exit(SpringApplication.run(TaskApplication.class, args));
    }

    @Bean
    CommandLineRunner runner(TaskService service, TaskMapper mapper) {
        return args -> {
            // This guard keeps created.get(0) below from failing on an empty list.
            if (args.length == 0) {
                System.out.println("No arguments: give one task title per argument.");
                return;
            }
            List<TaskDTO> created = Arrays.stream(args)
                    .map(title -> service.create(mapper.presentationLayerDTOToBusinessLayerDTO(new TaskView(title, false))))
                    .toList();
            Long id = created.get(0).id();
            System.out.println("getAll: " + service.getAll());
            // Only done is set; the test expects the null title to leave the stored one unchanged.
            System.out.println("update: " + service.update(id, new TaskDTO(null, null, true)));
            System.out.println("get: " + service.get(id));
            service.delete(id);
            // With arguments a and b, only a is deleted, so this prints b as a TaskView.
            System.out.println("getAll after delete: "
                    + mapper.businessLayerDTOListToPresentationLayerDTOList(service.getAll()));
            try {
                service.get(id);
            } catch (EntityNotFoundException e) {
                System.out.println("get of deleted: " + e.getMessage());
            }
        };
    }
}
